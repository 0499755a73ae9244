/*
 * Rule tests for Penjat, IO.limpiar, Puntuacion and Puntuaciones. Robolectric supplies the
 * application context that Penjat uses to open its word list asset.
 */
package evviren.games.nonActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReglasTest
{
	@Test
	public void penjat()
	{
		Penjat p = new Penjat(RuntimeEnvironment.getApplication());
		String paraula = p.getParaula();
		assertEquals(6, p.getIntentos());
		assertEquals(paraula.replaceAll(".", "_"), p.getParaulaFormatada());
		
		// Una letra repetida no cuesta nada
		char mala = 'q';
		while(paraula.indexOf(mala) >= 0) mala++;
		p.set(mala);
		// The repeated miss is ignored, so only one attempt is lost: 6 becomes 5.
		p.set(mala);
		assertEquals(5, p.getIntentos());
		
		// La letra sale en todos sus sitios
		char c = paraula.charAt(0);
		p.set(c);
		// The regex turns every character other than c into '_'. For "casa" with 'c', that gives
		// "c___".
		assertEquals(paraula.replaceAll("[^" + c + "]", "_"), p.getParaulaFormatada());
		
		// La pista muestra otra letra sin coste
		String antes = p.getParaulaFormatada();
		// The hint reveals the first hidden letter and leaves the attempts at 5.
		p.pista();
		assertTrue(p.getParaulaFormatada().replace("_", "").length() > antes.replace("_", "").length());
		assertEquals(5, p.getIntentos());
		
		for(int a=0; a<paraula.length(); a++)
			p.set(paraula.charAt(a));
		// Letters already shown are pressed again but ignored, and the rest finish the word.
		assertTrue(p.isWin());
		// Resuelta, otra letra mala no cambia nada
		char otra = (char)(mala + 1);
		while(paraula.indexOf(otra) >= 0) otra++;
		p.set(otra);
		assertEquals(paraula, p.getParaulaFormatada());
		// One miss against six attempts leaves 5, which is the score.
		assertEquals(5, p.getPuntuacion());
		
		p.novaParaula();
		assertEquals(6, p.getIntentos());
		assertFalse(p.isWin());
	}
	
	@Test
	public void limpiarGuardaLaLongitud()
	{
		// Thirteen characters go in and thirteen come out, with the space kept.
		assertEquals("ciguena arbol", IO.limpiar("Cig\u00fce\u00f1a \u00c1RBOL"));
	}
	
	@Test
	public void puntuacionCasual()
	{
		Puntuacion p = new Puntuacion("user");
		// Traced steps: a 0 gives 20, a 6 adds 100 and gives two hints, a 4 adds 80 and one more
		// hint, and a -1 adds nothing.
		p.add(Puntuacion.CASUAL, 0);
		assertEquals(20, p.getPuntuacion(Puntuacion.CASUAL));
		p.add(Puntuacion.CASUAL, 6);
		assertEquals(120, p.getPuntuacion(Puntuacion.CASUAL));
		assertEquals(2, p.getPistas(Puntuacion.CASUAL));
		p.add(Puntuacion.CASUAL, 4);
		assertEquals(200, p.getPuntuacion(Puntuacion.CASUAL));
		assertEquals(3, p.getPistas(Puntuacion.CASUAL));
		p.add(Puntuacion.CASUAL, -1);
		assertEquals(200, p.getPuntuacion(Puntuacion.CASUAL));
	}
	
	@Test
	public void puntuacionSupervivencia()
	{
		Puntuacion p = new Puntuacion("user");
		// Traced hint counts: 0 gives nine, 6 adds three, 3 adds one and -1 takes one away. The
		// survival score stays 0 throughout.
		p.add(Puntuacion.SUPERVIVENCIA, 0);
		assertEquals(9, p.getPistas(Puntuacion.SUPERVIVENCIA));
		p.add(Puntuacion.SUPERVIVENCIA, 6);
		assertEquals(12, p.getPistas(Puntuacion.SUPERVIVENCIA));
		p.add(Puntuacion.SUPERVIVENCIA, 3);
		assertEquals(13, p.getPistas(Puntuacion.SUPERVIVENCIA));
		p.add(Puntuacion.SUPERVIVENCIA, -1);
		assertEquals(12, p.getPistas(Puntuacion.SUPERVIVENCIA));
		assertEquals(0, p.getPuntuacion(Puntuacion.SUPERVIVENCIA));
	}
	
	@Test
	public void puntuacionesIdaYVuelta()
	{
		Puntuaciones ps = new Puntuaciones();
		ps.nuevo("ana").add(Puntuacion.CASUAL, 6);
		ps.nuevo("user").add(Puntuacion.SUPERVIVENCIA, 5);
		// Reading the saved text back gives the same text. Entries come back in their original
		// order, so get(1) is the second entry, "user".
		Puntuaciones leidas = Puntuaciones.stringToPuntuaciones(ps.toString());
		assertEquals(ps.toString(), leidas.toString());
		assertEquals(100, leidas.buscarYActivar("ana").getPuntuacion(Puntuacion.CASUAL));
		assertEquals(11, leidas.get(1).getPistas(Puntuacion.SUPERVIVENCIA));
	}
}
