package drarezo.treasure.bird.rescue;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Turns bitmaps; a positive angle turns clockwise on screen, a negative one the other way.
 */
public class RotateBug {

	public Bitmap getOrientedPhoto(Bitmap bitmap, int degrees) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
