/*
 * Plays sound effects through one shared SoundPool. initSounds creates the pool, map and audio
 * manager, and loadSounds loads fourteen clips under indexes 0 to 13. playSound and
 * playLoopedSound play an index unless AnimatedView.soundoff is set, recording the stream so
 * stopSound can stop it. cleanup releases everything, and MainActivity repeats the init-and-load
 * cycle on each resume.
 */
package drarezo.treasure.bird.rescue;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class Sound {
	
	private static SoundPool mSoundPool;
	/**
	 * Maps an index to the sample ID returned by SoundPool.load; playing an index with no entry
	 * unboxes null and throws.
	 */
	private static HashMap<Integer, Integer> mSoundPoolMap;
	/** The stream each index last played on, which is what stopSound stops. */
	private static HashMap<Integer, Integer> mStreamMap = new HashMap<Integer, Integer>();
	private static AudioManager  mAudioManager;
	private static Context mContext;
	private static Sound _instance;
    
     	
	public static synchronized Sound getInstance() {
		if (_instance == null) 
		_instance = new Sound();
		return _instance;
	}
	
	
	@SuppressLint("UseSparseArrays")
	public static void initSounds(Context theContext) { 
		 mContext = theContext;
		 // Allows up to 4 simultaneous streams.
		 mSoundPool = new SoundPool(4,AudioManager.STREAM_MUSIC,0);
		 mSoundPoolMap = new HashMap<Integer, Integer>();     
		 mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
        }
		
	public static void addSound(int Index,int SoundID)
    {
    	 // Can map any index to another raw resource, replacing an existing entry.
    	 mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID, 1));
    }       
	
	public static void loadSounds(){
		
		mSoundPoolMap.put(0, mSoundPool.load(mContext, R.raw.levelfailed, 1));
		mSoundPoolMap.put(1, mSoundPool.load(mContext, R.raw.lock, 1));
		mSoundPoolMap.put(2, mSoundPool.load(mContext, R.raw.boxbreak, 1));
		mSoundPoolMap.put(3, mSoundPool.load(mContext, R.raw.winsound, 1));
		mSoundPoolMap.put(4, mSoundPool.load(mContext, R.raw.shift, 1));
		mSoundPoolMap.put(5, mSoundPool.load(mContext, R.raw.birdfly, 1));
		mSoundPoolMap.put(6, mSoundPool.load(mContext, R.raw.click, 1));
		mSoundPoolMap.put(7, mSoundPool.load(mContext, R.raw.rocket, 1));
		mSoundPoolMap.put(8, mSoundPool.load(mContext, R.raw.bighammer, 1));
		mSoundPoolMap.put(9, mSoundPool.load(mContext, R.raw.penable, 1));
		mSoundPoolMap.put(10, mSoundPool.load(mContext, R.raw.smallhamer, 1));
		mSoundPoolMap.put(11, mSoundPool.load(mContext, R.raw.chamak, 1));
		mSoundPoolMap.put(12, mSoundPool.load(mContext, R.raw.lightning, 1));
		mSoundPoolMap.put(13, mSoundPool.load(mContext, R.raw.timer, 1));
			
		
	}
	
	public static void playSound(int index){
		
		// The music stream's volume index is read on each call and passed as both the left and
		// right volume.
		float streamvolumeCurrent = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		if(AnimatedView.soundoff!=true){
			mStreamMap.put(index, mSoundPool.play(mSoundPoolMap.get(index), streamvolumeCurrent,streamvolumeCurrent, 1, 0, 1f));
		}
	}
	
	public static void playLoopedSound(int index)
    {
		
		float streamvolumeCurrent = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		if(AnimatedView.soundoff!=true){
    	 // A loop value of 2 plays the clip three times in all, and a rate of 0.5 plays it at half
    	 // speed.
    	 mStreamMap.put(index, mSoundPool.play(mSoundPoolMap.get(index), streamvolumeCurrent, streamvolumeCurrent, 1,2, 0.5f )); 
		}
    }
	
    public static void stopSound(int index){
    	// Only the latest stream for the index is stopped, because each play overwrites the entry;
    	// earlier overlapping plays keep going. An index never played does nothing.
    	Integer streamID = mStreamMap.get(index);
    	if (streamID != null) {
    		mSoundPool.stop(streamID);
    	}
    }
    
    /**
     * Afterwards the pool is null, so every play throws until initSounds and loadSounds run
     * again, as onResume does.
     */
    public static void cleanup() {
        
    	mSoundPool.release();
		mSoundPool=null;
		mSoundPoolMap.clear();
		mStreamMap.clear();
		mAudioManager.unloadSoundEffects();
        _instance = null;
}

}
