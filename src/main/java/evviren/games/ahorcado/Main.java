/*
 * Shows the start screen. The two game buttons are layouts that setText fills with one letter
 * image per character, and tapping them starts the casual or survival game activity. The settings
 * icon opens the options menu inflated from R.menu.main, whose items open the score list or close
 * this activity.
 */
package evviren.games.ahorcado;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import evviren.games.nonActivity.IO;

public class Main extends Activity {
	/**
	 * Holds this screen as an Activity so it can be passed to the static setText, which needs it
	 * to create image views and read display metrics.
	 */
	Activity th = this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		LinearLayout  btnClasico = (LinearLayout)findViewById(R.id.btnClasico);
		btnClasico = setText(btnClasico,"casual",this.th);
			btnClasico.setOnClickListener(new android.view.View.OnClickListener() {
				// The intent is built once, when the listener is created, and reused on every tap.
				Intent i = new Intent(Main.this,AhorcadoCasual.class);
				@Override
				public void onClick(View v) {
					startActivity(i);
				}
		});
		LinearLayout btnSuperv = (LinearLayout)findViewById(R.id.btnSuperv);
		btnSuperv = setText(btnSuperv,"supervivencia",this.th);
		btnSuperv.setOnClickListener(new android.view.View.OnClickListener() {
				Intent i = new Intent(Main.this,AhorcadoSupervivencia.class);
				@Override
				public void onClick(View v) {
					startActivity(i);
				}
		});
		ImageView sett = (ImageView)findViewById(R.id.settings);
		sett.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openOptionsMenu();
			}
		});
	} 
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.main_puntuaciones:
                startActivity(new Intent(this, ShowPuntaciones.class));
                break;
            case R.id.main_salir:
                this.finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }    
    
    
	/**
	 * Adds one ImageView per character of the cleaned text to lin, centres its content and returns
	 * the same layout.
	 */
	public static LinearLayout setText(LinearLayout lin, String txt,Activity th) {
		int rid[]={R.drawable.a_,R.drawable.b_,R.drawable.c_,
				R.drawable.d_,R.drawable.e_,R.drawable.f_,
				R.drawable.g_,R.drawable.h_,R.drawable.i_,
				R.drawable.j_,R.drawable.k_,R.drawable.l_,
				R.drawable.m_,R.drawable.n_,R.drawable.o_,
				R.drawable.p_,R.drawable.q_,R.drawable.r_,
				R.drawable.s_,R.drawable.t_,R.drawable.u_,
				R.drawable.v_,R.drawable.w_,R.drawable.x_,
				R.drawable.y_,R.drawable.z_,R.drawable.__};
		ImageView[] im = new ImageView[txt.length()];
		String s = IO.limpiar(txt);
		for(int a=0;a<s.length();a++){
			try {
				im[a] = new ImageView(th);
				switch(s.charAt(a)){
					// A space gets an ImageView with no image, which is still added below and acts
					// as a gap.
					case ' ':
						break;
					case '_':
						im[a].setImageResource(rid[rid.length-1]);
						break;
					default:
						// Letters are indexed from 'a', so 'c' - 'a' = 2 picks c_. If the offset
						// falls outside the array, the exception is caught below and that
						// character adds no view.
						im[a].setImageResource(rid[s.charAt(a)-'a']);
				}
				DisplayMetrics dm =new DisplayMetrics();
				th.getWindowManager().getDefaultDisplay().getMetrics(dm);
				im[a].setAdjustViewBounds(true);
				// The width cap depends on screen density: 120, 160, 240 and 320 dpi get 30, 38,
				// 43 and 55 pixels, and any other density gets 35. setAdjustViewBounds above lets
				// the image keep its aspect ratio under the cap.
				switch(dm.densityDpi){
				case 120:
					im[a].setMaxWidth(30);
					break;
				case 160:
					im[a].setMaxWidth(38);
					break;
				case 240:
					im[a].setMaxWidth(43);
					break;
				case 320:
					im[a].setMaxWidth(55);
					break;
				default:
					im[a].setMaxWidth(35);
				}
					// Inserting at index a keeps the images in text order.
					lin.addView(im[a], a);
				
			} catch (Exception e) {
			}
		}
		lin.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		return lin;
	}
}
