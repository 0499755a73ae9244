/*
 * Robolectric tests for the menu activity. They check that its two buttons start the two game
 * activities, that the exit item finishes it, and that the scores screen shows either the saved
 * game or the rows present when nothing is stored.
 */
package evviren.games.ahorcado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class MainTest
{
	@Test
	public void arrancaYLanzaLosJuegos()
	{
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		LinearLayout btnClasico = (LinearLayout)main.findViewById(R.id.btnClasico);
		// The casual button holds one child view for each of the six letters of "casual".
		assertEquals("casual".length(), btnClasico.getChildCount());
		btnClasico.performClick();
		// getNextStartedActivity takes the recorded intent off the queue, so the next check sees
		// only the survival launch.
		assertEquals(AhorcadoCasual.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.btnSuperv).performClick();
		assertEquals(AhorcadoSupervivencia.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
	
	@Test
	public void salirCierraMain()
	{
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		shadowOf(main).clickMenuItem(R.id.main_salir);
		assertTrue(main.isFinishing());
	}
	
	@Test
	public void puntuacionesMuestraLaPartidaGuardada()
	{
		AhorcadoCasual juego = Robolectric.buildActivity(AhorcadoCasual.class).setup().get();
		AhorcadoTest.ganar(juego, juego.ahorcado.getParaula());
		juego.findViewById(R.id.continuar).performClick();
		// Abrir otra partida no borra lo guardado
		Robolectric.buildActivity(AhorcadoSupervivencia.class).setup();
		juego = Robolectric.buildActivity(AhorcadoCasual.class).setup().get();
		// Two hints after a fresh start show that the casual result was saved and that starting
		// survival in between left it in place.
		assertEquals("dos", AhorcadoTest.imagen(juego.findViewById(R.id.numUnidad)));
		
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		shadowOf(main).clickMenuItem(R.id.main_puntuaciones);
		Intent i = shadowOf(main).getNextStartedActivity();
		// The scores screen is built from the intent that Main's menu item sent.
		ShowPuntaciones show = Robolectric.buildActivity(ShowPuntaciones.class, i).setup().get();
		// 20 de cada inicio de casual y 100 por ganar sin fallos
		assertEquals("user\t\t140", fila(show, 0));
	}
	
	@Test
	public void puntuacionesSinDatos()
	{
		ShowPuntaciones show = Robolectric.buildActivity(ShowPuntaciones.class).setup().get();
		ListView lv = (ListView)show.findViewById(R.id.listaPuntuaciones);
		// With nothing saved, the list has three rows, and the third is a zero-score row.
		assertEquals(3, lv.getCount());
		assertEquals("userFake\t\t0", fila(show, 2));
	}
	
	private static String fila(ShowPuntaciones show, int n)
	{
		ListView lv = (ListView)show.findViewById(R.id.listaPuntuaciones);
		// getView is given no row to reuse, so it builds a new one. The cast assumes each row is a
		// TextView.
		return ((TextView)lv.getAdapter().getView(n, null, lv)).getText().toString();
	}
}
