/*
 * Holds a float position plus two ints, bitmap and index, set once by the constructor.
 */
package drarezo.treasure.bird.rescue;

public class Slide_Object {

	float x, y;
	int bitmap, index;

	public Slide_Object(float x, float y, int bitmap, int index) {
		this.x = x;
		this.y = y;
		this.bitmap = bitmap;
		this.index = index;
	}

}
