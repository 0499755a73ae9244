/*
 * Turns text into lower-case letters with no accent marks, keeping one output character for each
 * input character.
 */
package evviren.games.nonActivity;

import java.text.Normalizer;

public class IO
{
	/**
	 * Lower case without accents or tildes (á to a, ü to u, ñ to n), one character out for each
	 * one in, so that Main.setText keeps the word's length.
	 */
	public static String limpiar(String txt)
	{
		String ret = "";
		for(int a=0; a<txt.length(); a++)
			ret += Character.toLowerCase(Normalizer.normalize(txt.substring(a, a+1), Normalizer.Form.NFD).charAt(0));
		return ret;
	}
}
