package evviren.games.ahorcado;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import evviren.games.nonActivity.Penjat;
import evviren.games.nonActivity.Puntuacion;
import evviren.games.nonActivity.Puntuaciones;

/**
 * Hangman screen for casual mode. Every score and hint call here uses the CASUAL slot of the
 * Puntuacion.
 */
public class AhorcadoCasual extends Activity {
	Activity th = this;
	//Estado del patibulo: 0-6 segun los intentos, 7->Has ganado, otro->Ahorcado
	int patibuloState,  //En que estado del patibulo estamos
		    c,u,d;
	
	String[] abc = { "qwertyuiop", "asdfghjkl\u00f1", "zxcvbnm" };
	
	/**
	 * Rows hold 10, 10 and 7 keys. rid, draw and draw_ must stay index-aligned, so [a][b] names
	 * the same key in all three.
	 */
	int[][] rid = { 
			{ R.id.letra_q, R.id.letra_w, R.id.letra_e, R.id.letra_r, R.id.letra_t, R.id.letra_y, R.id.letra_u, R.id.letra_i, R.id.letra_o, R.id.letra_p },
	        { R.id.letra_a, R.id.letra_s, R.id.letra_d, R.id.letra_f, R.id.letra_g, R.id.letra_h, R.id.letra_j, R.id.letra_k, R.id.letra_l, R.id.letra_enye },
		    { R.id.letra_z, R.id.letra_x, R.id.letra_c, R.id.letra_v, R.id.letra_b, R.id.letra_n, R.id.letra_m } };
	
	int[][] draw = { 
			{ R.drawable.q,R.drawable.w,R.drawable.e,R.drawable.r,R.drawable.t,R.drawable.y,R.drawable.u,R.drawable.i,R.drawable.o,R.drawable.p },
	        { R.drawable.a__,R.drawable.s,R.drawable.d,R.drawable.f,R.drawable.g,R.drawable.h,R.drawable.j,R.drawable.k,R.drawable.l,R.drawable.enye },
		    { R.drawable.z,R.drawable.x,R.drawable.c,R.drawable.v,R.drawable.b,R.drawable.n,R.drawable.m } };
	
	/**
	 * Images for keys already pressed, swapped in once a letter has been tried.
	 */
	int[][] draw_ = { 
			{ R.drawable.q_, R.drawable.w_, R.drawable.e_, R.drawable.r_, R.drawable.t_, R.drawable.y_, R.drawable.u_, R.drawable.i_, R.drawable.o_, R.drawable.p_ },
	        { R.drawable.a_, R.drawable.s_, R.drawable.d_, R.drawable.f_, R.drawable.g_, R.drawable.h_, R.drawable.j_, R.drawable.k_, R.drawable.l_, R.drawable.tecla_enye_ },
		    { R.drawable.z_, R.drawable.x_, R.drawable.c_, R.drawable.v_, R.drawable.b_, R.drawable.n_, R.drawable.m_} };
	
	
	//Teclas del teclado en vivo
	ImageView[][] teclat;
	//La imagen del ahorcado y el campo de entrada de la palabra
	ImageView imagen,imC,imD,imU,
		win,
		cont;
	EditText inp;
	//Caja donde se muestra la palabra a escribir
	LinearLayout txt;
	View teclatV;
	//Objeto con la configuraciones relacionadas para el juego del ahorcado
	Penjat ahorcado;
	
	Puntuacion puntuacionActual;
	Puntuaciones almacen;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ahorcado_casual);
		
		inicializarWidgets();
		cargarDatos();
		
		setPistas(puntuacionActual.getPistas(Puntuacion.CASUAL));
		actualizarTxt(ahorcado.getParaulaFormatada());
		
		cont.setOnClickListener(new View.OnClickListener() {
			//called on CLICK listener
			@Override
			public void onClick(View v) {
				lanzarPuntuaciones();
			}
		});
		imagen.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Hint on long press. It only runs while the CASUAL hint count is above zero.
				if(puntuacionActual.getPistas(Puntuacion.CASUAL)>0){
					puntuacionActual.pista(Puntuacion.CASUAL);
					ahorcado.pista();
					actualizarPatibulo(ahorcado.getIntentos());
					actualizarTxt(ahorcado.getParaulaFormatada());
					setPistas(puntuacionActual.getPistas(Puntuacion.CASUAL));
				}
				// Returning true consumes the long press, so no plain click fires after it.
				return true;
			}
		});
	}	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.ahorcado_casual, menu);
		return true;
	}
	
	//CREAMOS UN TECLADO Y LO INICIALIZAMOS
	public void inicializarTeclado() {
		// A fresh array on every call. Row 2 fills only slots 0-6, so slots 7-9 stay null.
		teclat = new ImageView[3][10];

		int[] aux = { 10,10, 7};
		for (int a = 0; a < 3; a++) {
			for (int b = 0; b < aux[a]; b++) {
				teclat[a][b] = (ImageView) findViewById(rid[a][b]);
				teclat[a][b].setImageResource(draw[a][b]);
				teclat[a][b].setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						//Si no se ha acabado el juego ejecutamos el comando
						if(ahorcado.getIntentos()>=0) {
							// The letter comes from the first character of the key's content
							// description, so each key in the layout must carry one.
							ahorcado.set(v.getContentDescription().toString().charAt(0));
							//Actulizamos el texto[] de la palabra a adivinar
							actualizarTxt(ahorcado.getParaulaFormatada());
							//Marcamos la tecla como usada
							int[] x = buscar(v.getId());
							((ImageView) v).setImageResource(draw_[x[0]][x[1]]);
						}
						actualizarPatibulo(ahorcado.getIntentos());
					}
				});
			}
		}
	}
	//BUSCA LA POSICION DE UNA TECLA EN EL TECLADO
	private int[] buscar(int rId) {
		int[] aux = { 10,10, 7};
		for (int a = 0; a < 3; a++) {
			for (int b = 0; b < aux[a]; b++) {
				if(teclat[a][b].getId()==rId){
					return new int[]{a,b};
				}
			}
		}
		return new int[]{-1,-1};
	}
	
	
	//ACTUALIZAMOS LA IMAGEN DE LAS PISTAS
	public void setPistas(int x){
		// Splits the count into digit images. 123 gives c=1, d=2, u=3; 45 hides the hundreds; 7
		// shows only units. Only 0-999 map to digit images.
		if(x>99){
			c=x/100;
			d=(x%100)/10;
			u=(x%10);
			imC.setImageResource(intToDrawable(c));
			imD.setImageResource(intToDrawable(d));
		}else if(x>9){
			c=-1;
			d=x/10;
			u=x%10;
			imD.setImageResource(intToDrawable(d));
		}else{
			c=-1;
			d=-1;
			u=x;
		}
		
		// GONE frees the space of unused leading digits, so the number stays compact.
		if(c==-1) imC.setVisibility(View.GONE);
		else imC.setVisibility(View.VISIBLE);
		if(d==-1) imD.setVisibility(View.GONE);
		else imD.setVisibility(View.VISIBLE);
		
		imU.setImageResource(intToDrawable(u));
	}

	//Paso de int(0->9) a un drawable
	public int  intToDrawable(int x){
		switch(x){
			case 0:return R.drawable.zero;
			case 1:return R.drawable.uno;
			case 2:return R.drawable.dos;
			case 3:return R.drawable.tres;
			case 4:return R.drawable.quatre;
			case 5:return R.drawable.cinc;
			case 6:return R.drawable.sis;
			case 7:return R.drawable.set;
			case 8:return R.drawable.vuit;
			case 9:return R.drawable.nou;
		}
		// Any value outside 0-9 yields -1, which names no drawable.
		return -1;
	}
	
	//FUNCION PARA ACTULIZAR LOS ESTADOS DE AHORCADO
	public void actualizarPatibulo(int x){
		
		// A win is checked first and overrides the attempt count.
		if(ahorcado.isWin()){
			win.setVisibility(View.VISIBLE);
			patibuloState=7;
			cont.setVisibility(View.VISIBLE);
		}else{
			patibuloState=x;
		}
		// The image order is reversed: state 0 shows _6 and state 6 shows _0.
		switch (patibuloState) {
		case 0:
			imagen.setImageResource(R.drawable.ahorcado_crescendo_230px_6);
			break;
		case 1:
			imagen.setImageResource(R.drawable.ahorcado_crescendo_230px_5);
			break;
		case 2:
			imagen.setImageResource(R.drawable.ahorcado_crescendo_230px_4);
			break;
		case 3:
			imagen.setImageResource(R.drawable.ahorcado_crescendo_230px_3);
			break;
		case 4:
			imagen.setImageResource(R.drawable.ahorcado_crescendo_230px_2);
			break;
		case 5:
			imagen.setImageResource(R.drawable.ahorcado_crescendo_230px_1);
			break;
		case 6:
			imagen.setImageResource(R.drawable.ahorcado_crescendo_230px_0);
			break;
		case 7:
			imagen.setImageResource(R.drawable.ahorcado_win_230px);
			break;
		// Any other state counts as hanged. The full word is revealed and continue is offered.
		default://-1
			imagen.setImageResource(R.drawable.ahorcado_end_230px);
			actualizarTxt(ahorcado.getParaula());
			cont.setVisibility(View.VISIBLE);
		}
	}
	
	public void inicializarWidgets(){
		win = (ImageView)findViewById(R.id.hasGanado);
		win.setVisibility(View.GONE);
		txt=(LinearLayout) findViewById(R.id.paraulaAh);
		teclatV=findViewById(R.id.teclat);
		imagen=(ImageView) findViewById(R.id.patibulo);
		cont = (ImageView) findViewById(R.id.continuar);
		cont.setVisibility(View.INVISIBLE);
		//Pistas
		imC=(ImageView)findViewById(R.id.numCentena);
		imD=(ImageView)findViewById(R.id.numDecena);
		imU=(ImageView)findViewById(R.id.numUnidad);
	}
	
	//CARGAMOS LOS OBJETOS NESCESARIOS
	public void cargarDatos(){
		String serial=getSharedPreferences("MisPreferencias",MODE_PRIVATE).getString("almacen",null);
		// The saved store is loaded and the fixed user's entry reused; with nothing saved, both start new.
		almacen = serial==null ? new Puntuaciones() : Puntuaciones.stringToPuntuaciones(serial);
		puntuacionActual = serial==null ? almacen.nuevo("user") : almacen.buscarYActivar("user");
		puntuacionActual.add(Puntuacion.CASUAL, 0);
		ahorcado = new Penjat(this);
		patibuloState = 0;
		// The keyboard is built after ahorcado exists, because the key listeners read it.
		inicializarTeclado();
		guardar();
	}
	
	//SUMAMOS LA PUNTUACION Y PASAMOS A LA SIGUIENTE PALABRA
	public void lanzarPuntuaciones(){
		// The score is added before reset, because novaParaula replaces the word it comes from.
		puntuacionActual.add(Puntuacion.CASUAL, ahorcado.getPuntuacion());
		setPistas(puntuacionActual.getPistas(Puntuacion.CASUAL));
		guardar();
		reset(true);
	}

		//REINICIAR ESTADO
		private void reset(boolean b) {	
			//Reseteamos la palabra
					ahorcado.novaParaula();
					//Reseteamos la imagen
					win.setVisibility(View.GONE);
					cont.setVisibility(View.INVISIBLE);
					// Rebuilding restores the unused key images and reattaches the listeners.
					inicializarTeclado();
					actualizarVistas();
				}
		
		//GUARDAMOS LOS DATOS DEL OBJETO EN LA PARTE DE PREFERENCIAS
		//PARA MANTENER LA PUNTUACION UNA VES CERRADO EL JUEGO
		public void guardar(){
			// Both game modes write the same file and keys; each loads them in cargarDatos first, so
			// neither loses the other's scores. commit writes synchronously.
			SharedPreferences prefs = getSharedPreferences("MisPreferencias",MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("almacen", almacen.toString());
			editor.putString("user", puntuacionActual.getNombre());
			editor.commit();
			}
		
		private void actualizarVistas() {
			//ACTUALIZAMOS LAS PISTAS
			setPistas(puntuacionActual.getPistas(Puntuacion.CASUAL));
			//ACTUALIZAMOS LAS VISTAS DEL AHORCADo
			actualizarPatibulo(ahorcado.getIntentos());
			actualizarTxt(ahorcado.getParaulaFormatada());
		}
		
		public Activity getActivity(){
			// Returns the parent activity, not this one. Use th for this activity.
			return super.getParent();
		}
		
		//METODO PARA ACTUALIZAR LA CAJA DE TEXTO
		private void actualizarTxt(String txt){			
			// Clears the old letters before Main.setText refills the box. The returned layout
			// replaces the field.
			this.txt.removeAllViews();
			this.txt = Main.setText(this.txt, txt, th);
		}
}
