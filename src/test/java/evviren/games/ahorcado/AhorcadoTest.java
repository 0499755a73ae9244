/*
 * Robolectric tests that play AhorcadoCasual and AhorcadoSupervivencia. They press keyboard views
 * found by content description and read the shown word and counters back from drawable resource
 * names. They check the win and loss screens, the continue button, the hint counter and the saved
 * score.
 */
package evviren.games.ahorcado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import evviren.games.nonActivity.IO;
import evviren.games.nonActivity.Puntuacion;
import evviren.games.nonActivity.Puntuaciones;

@RunWith(RobolectricTestRunner.class)
public class AhorcadoTest
{
	/**
	 * perder takes its missing letters from this string in this order, so the word must leave at
	 * least seven of these letters out.
	 */
	static final String TECLAS = "qwertyuiopasdfghjkl\u00f1zxcvbnm";
	
	@Test
	public void casualGanarYContinuar()
	{
		AhorcadoCasual a = Robolectric.buildActivity(AhorcadoCasual.class).setup().get();
		String paraula = a.ahorcado.getParaula();
		ganar(a, paraula);
		assertEquals(View.VISIBLE, a.findViewById(R.id.hasGanado).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.continuar).getVisibility());
		// After a win, every letter is shown in its cleaned form.
		assertEquals(IO.limpiar(paraula), palabra(a));
		
		a.findViewById(R.id.continuar).performClick();
		String almacen = a.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE).getString("almacen", null);
		// get(0) assumes the player's entry comes first. The value 120 equals what
		// puntuacionCasual in ReglasTest gets from add(CASUAL, 0) followed by add(CASUAL, 6).
		assertEquals(120, Puntuaciones.stringToPuntuaciones(almacen).get(0).getPuntuacion(Puntuacion.CASUAL));
		// Continuing deals a fresh word that is fully hidden and hides the continue button again.
		assertEquals(a.ahorcado.getParaula().replaceAll(".", "_"), palabra(a));
		assertEquals(View.INVISIBLE, a.findViewById(R.id.continuar).getVisibility());
	}
	
	@Test
	public void casualAhorcado()
	{
		AhorcadoCasual a = Robolectric.buildActivity(AhorcadoCasual.class).setup().get();
		String paraula = a.ahorcado.getParaula();
		perder(a, paraula);
		// Seven misses take the attempts to -1 and show the last gallows drawable.
		assertEquals("ahorcado_end_230px", imagen(a.findViewById(R.id.patibulo)));
		assertEquals(IO.limpiar(paraula), palabra(a));
		assertEquals(View.VISIBLE, a.findViewById(R.id.continuar).getVisibility());
		
		// Ya ahorcado, una tecla no cambia nada
		View t = tecla(a, paraula.charAt(0));
		String sinPulsar = imagen(t);
		t.performClick();
		assertEquals(sinPulsar, imagen(t));
		assertEquals(IO.limpiar(paraula), palabra(a));
		assertEquals(-1, a.ahorcado.getIntentos());
	}
	
	@Test
	public void casualPistas()
	{
		AhorcadoCasual a = Robolectric.buildActivity(AhorcadoCasual.class).setup().get();
		String antes = a.ahorcado.getParaulaFormatada();
		// A long click on the gallows asks for a hint. With the counter at "zero", nothing is
		// revealed.
		a.findViewById(R.id.patibulo).performLongClick();
		assertEquals(antes, a.ahorcado.getParaulaFormatada());
		assertEquals("zero", imagen(a.findViewById(R.id.numUnidad)));
		
		// Ganar sin fallos da dos pistas
		ganar(a, a.ahorcado.getParaula());
		a.findViewById(R.id.continuar).performClick();
		assertEquals("dos", imagen(a.findViewById(R.id.numUnidad)));
		a.findViewById(R.id.patibulo).performLongClick();
		// Spending one hint reveals at least one letter and lowers the counter from two to one.
		assertNotEquals(a.ahorcado.getParaula().replaceAll(".", "_"), palabra(a));
		assertEquals("uno", imagen(a.findViewById(R.id.numUnidad)));
	}
	
	@Test
	public void supervivenciaPierdePistasHastaCerrar()
	{
		AhorcadoSupervivencia a = Robolectric.buildActivity(AhorcadoSupervivencia.class).setup().get();
		// Survival starts at nine hints. A hint costs one and each lost word costs one more, so
		// the count goes 9, 8, 7.
		assertEquals("nou", imagen(a.findViewById(R.id.numUnidad)));
		a.findViewById(R.id.patibulo).performLongClick();
		assertEquals("vuit", imagen(a.findViewById(R.id.numUnidad)));
		perder(a, a.ahorcado.getParaula());
		a.findViewById(R.id.continuar).performClick();
		assertEquals("set", imagen(a.findViewById(R.id.numUnidad)));
		// Seven more losses take the count from 7 to 0. The activity is still open before each one
		// and finishing after the last.
		for(int n=7; n>0; n--)
		{
			assertFalse(a.isFinishing());
			perder(a, a.ahorcado.getParaula());
			a.findViewById(R.id.continuar).performClick();
		}
		assertTrue(a.isFinishing());
	}
	
	static void ganar(Activity a, String paraula)
	{
		// Repeated letters are pressed again, but Penjat.set ignores a letter that was already
		// tried.
		for(int i=0; i<paraula.length(); i++)
			tecla(a, paraula.charAt(i)).performClick();
	}
	
	// Siete letras que no estan en la palabra
	static void perder(Activity a, String paraula)
	{
		// i keeps advancing past letters that are in the word. If fewer than seven letters are
		// missing, charAt runs off the end of TECLAS.
		for(int i=0, malas=0; malas<7; i++)
			if(paraula.indexOf(TECLAS.charAt(i)) < 0)
			{
				malas++;
				tecla(a, TECLAS.charAt(i)).performClick();
			}
	}
	
	static View tecla(Activity a, char c)
	{
		ArrayList<View> v = new ArrayList<View>();
		a.findViewById(R.id.teclat).findViewsWithText(v, "" + c, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		// Only the first matching view is used, so the letter's own key must come first among the
		// matches.
		return v.get(0);
	}
	
	// El nombre del drawable que muestra la imagen
	static String imagen(View v)
	{
		// The view must be an ImageView. The shadow gives back the resource id the drawable was
		// loaded from, and that id is turned into its entry name.
		return v.getResources().getResourceEntryName(shadowOf(((ImageView)v).getDrawable()).getCreatedFromResId());
	}
	
	// Las letras que muestra paraulaAh, con '_' para las ocultas
	static String palabra(Activity a)
	{
		LinearLayout l = (LinearLayout)a.findViewById(R.id.paraulaAh);
		String ret = "";
		for(int i=0; i<l.getChildCount(); i++)
			ret += imagen(l.getChildAt(i)).charAt(0);
		return ret;
	}
}
