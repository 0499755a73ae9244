/*
 * Lists saved scores. cargarDatosPuntuaciones rebuilds the Puntuaciones object from shared
 * preferences, three entries named "userFake" are added through nuevo, and the casual-mode scores
 * fill the list view as black text.
 */
package evviren.games.ahorcado;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import evviren.games.nonActivity.Puntuacion;
import evviren.games.nonActivity.Puntuaciones;

public class ShowPuntaciones extends Activity {
	Puntuaciones punts;
	/**
	 * This is never changed here, so only casual-mode scores are listed.
	 */
	int tipoJuego = Puntuacion.CASUAL;
	ListView lv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.puntuaciones);
		cargarDatosPuntuaciones();
		// These additions exist only in memory, because nothing in this activity writes them back
		// to preferences.
		punts.nuevo("userFake");	
		punts.nuevo("userFake");	
		punts.nuevo("userFake");	
		lv = (ListView)findViewById(R.id.listaPuntuaciones);
		lv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,punts.getPuntuacionsArray(tipoJuego)){
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses the default simple_list_item_1 text view and only changes its colour.
				TextView textView = (TextView) super.getView(position, convertView, parent);
				textView.setTextColor(Color.BLACK);
				return textView;
			}
		}
				);
		
	}
	
    public void cargarDatosPuntuaciones(){
    	// Scores are kept serialized under "almacen" in the "MisPreferencias" file, where the games
    	// save them, opened as private.
    	String serial=getSharedPreferences("MisPreferencias",MODE_PRIVATE).getString("almacen",null);
    	// When nothing has been stored yet, a new Puntuaciones is created so that the list can
    	// still be built.
    	if (serial==null) punts=new Puntuaciones();
    	else punts=Puntuaciones.stringToPuntuaciones(serial);
    }

}
