/*
 * Plays a single hangman word. The constructor reads every line of the asset into a list once,
 * then each novaParaula call picks a random entry and resets the tried letters and attempts. set
 * is the only call that changes the game. The masked word, the win state and the score are all
 * worked out from the tried letters each time they are asked for.
 */
package evviren.games.nonActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;
import java.util.Vector;

import android.content.Context;

public class Penjat
{
	private Vector<String> paraules;			//lista de assets/paraules.txt
	private String paraula;
	private String provades;					//letras ya probadas
	private int intentos;						//6..0, -1 ahorcado
	private Random rand = new Random();
	
	public Penjat(Context ctx)
	{
		paraules = new Vector<String>();
		try
		{
			BufferedReader br = new BufferedReader(new InputStreamReader(ctx.getAssets().open("paraules.txt"), "UTF-8"));
			for(String linea = br.readLine(); linea != null; linea = br.readLine())
				paraules.add(linea);
			br.close();
		}
		catch(IOException e)
		{
			// If the asset has no lines, nextInt(0) in novaParaula throws
			// IllegalArgumentException, so construction fails either way.
			throw new RuntimeException(e);
		}
		novaParaula();
	}
	
	public void novaParaula()
	{
		paraula = paraules.get(rand.nextInt(paraules.size()));
		provades = "";
		// Six misses bring this to 0, and a seventh brings it to -1, after which set ignores every
		// letter.
		intentos = 6;
	}
	
	/**
	 * A letter already tried, or any letter once the word is solved or lost, changes nothing.
	 */
	public void set(char c)
	{
		if(provades.indexOf(c) >= 0 || isWin() || intentos < 0)
			return;
		provades += c;
		// Matching is exact char equality, so c must be in the same form as the word's letters to
		// count as a hit.
		if(paraula.indexOf(c) < 0)
			intentos--;
	}
	
	/**
	 * Shows the first hidden letter in all its places, at no attempt's cost.
	 */
	public void pista()
	{
		// set never costs an attempt here because the letter is in the word. Once the player is
		// hanged, set returns early, so no letter is shown.
		for(int a=0; a<paraula.length(); a++)
			if(provades.indexOf(paraula.charAt(a)) < 0)
			{
				set(paraula.charAt(a));
				return;
			}
	}
	
	public int getIntentos()
	{
		return intentos;
	}
	
	public String getParaula()
	{
		return paraula;
	}
	
	public String getParaulaFormatada()
	{
		String ret = "";
		for(int a=0; a<paraula.length(); a++)
			ret += provades.indexOf(paraula.charAt(a)) >= 0 ? paraula.charAt(a) : '_';
		return ret;
	}
	
	public boolean isWin()
	{
		return getParaulaFormatada().indexOf('_') < 0;
	}
	
	/**
	 * The attempts left (0 to 6) on a win, -1 when hanged, as Puntuacion.add takes it.
	 */
	public int getPuntuacion()
	{
		return isWin() ? intentos : -1;
	}
}
