/*
 * Static public defaults: one integer, two numeric strings and a store web address.
 */
package drarezo.treasure.bird.rescue;

public class DefaultData {
	public static int cid = 10006;
	
	public static String score_row = "10";
	
	public static String pid_game = "804";	
		
	public static String defaultUrl = "https://play.google.com/store/apps/developer?id=Example+Studio";
	
}
