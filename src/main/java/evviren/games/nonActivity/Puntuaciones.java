/*
 * Keeps an ordered list of player records plus the index of an active one, where -1 means none.
 * nuevo and buscarYActivar set that index, and borrar and buscarYBorrar remove the active record
 * and reset it to -1. get() reads the active record, so calling get() or borrar() with none active
 * throws. The whole list is written and read one record per line.
 */
package evviren.games.nonActivity;

import java.util.Vector;

public class Puntuaciones
{
	private Vector<Puntuacion> database;
	private int activo;
	
	public Puntuaciones()
	{
		database = new Vector<Puntuacion>();
		activo = -1;
	}
	
	public Puntuacion get()
	{
		return database.get(activo);
	}
	
	public Puntuacion get(int a)
	{
		return database.get(a);
	}
	
	public Puntuacion nuevo(String nombre)
	{
		Puntuacion p = new Puntuacion(nombre);
		database.add(p);
		activo = database.size() - 1;
		return p;
	}
	
	public Puntuacion borrar()
	{
		Puntuacion p = database.get(activo);
		database.remove(activo);
		activo = -1;
		return p;
	}
	
	public Puntuacion buscarYBorrar(String find)
	{
		Puntuacion p = buscarYActivar(find);
		database.remove(activo);
		activo = -1;
		return p;
	}
	
	public Puntuacion buscarYActivar(String find)
	{
		// A blank record with the searched name works as the key because equality is by name; the
		// first match wins, and no match leaves -1.
		activo = database.indexOf(new Puntuacion(find));
		return get();
	}
	
	public String[] getPuntuacionsArray(int tipoJuego)
	{
		String ret[] = new String[database.size()];
		for(int a=0; a<database.size(); a++)
			ret[a] = database.get(a).getNombre() + "\t\t" + database.get(a).getPuntuacion(tipoJuego);
		return ret;
	}
	
	@Override
	public String toString()
	{
		String ret = "";
		for(int a=0; a<database.size(); a++)
			ret += database.get(a).toString() + "\n";
		return ret;
	}
	
	public static Puntuaciones stringToPuntuaciones(String str)
	{
		Puntuaciones ret = new Puntuaciones();
		// Loaded records leave no record active.
		String s[] = str.split("\n");
		for(int a=0; a<s.length; a++)
			ret.database.add(Puntuacion.stringToPuntuacion(s[a]));
		return ret;
	}
}
