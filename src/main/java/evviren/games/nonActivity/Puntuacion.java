/*
 * Holds one player's per-mode scores, games-played counts and hint counts in three parallel arrays
 * indexed by the mode constants. add routes a round result to the casual or survival rules, and
 * pista spends a hint. toString and stringToPuntuacion turn a record into one comma-separated line
 * and back. Equality is by name alone, which lets Puntuaciones find records by name.
 */
package evviren.games.nonActivity;

import java.io.Serializable;

public class Puntuacion implements Serializable
{
	private static final long serialVersionUID = 31862316138186L;
	public static final int COMPETITIVO = 0, SUPERVIVENCIA = 1, CASUAL = 2;
	public static final int NUM_TIPOS_DE_JUEGOS = 3;
	
	private String nombre;						//usuario
	private int puntuacion[];					//{comp, sup, casual}
	private int partidasJugadas[];				//{comp, sup, casual}
	private int pistas[];						//{comp, sup, casual}
	
	public Puntuacion(String nom)
	{
		nombre = nom;
		puntuacion = new int[NUM_TIPOS_DE_JUEGOS];
		partidasJugadas = new int[NUM_TIPOS_DE_JUEGOS];
		pistas = new int[NUM_TIPOS_DE_JUEGOS];
	}
	
	/**
	 * Keeps the given arrays as they are, so their lengths come from the parsed text rather than
	 * NUM_TIPOS_DE_JUEGOS.
	 */
	public Puntuacion(String nom, int punt[], int part[], int pist[])
	{
		nombre = nom;
		puntuacion = punt;
		partidasJugadas = part;
		pistas = pist;
	}
	
	/**
	 * Competitive and any unknown mode fall to default and change nothing.
	 */
	public void add(int tipoJuego, int punt)
	{
		switch(tipoJuego)
		{
		case CASUAL:
			addCasual(punt);
			break;
		case SUPERVIVENCIA:
			addSuperv(punt);
			break;
		default:
			break;
		}
	}
	
	private void addCasual(int punt)
	{
		if(puntuacion[CASUAL] == 0)
		{
			puntuacion[CASUAL] = 0;
			partidasJugadas[CASUAL] = 0;
		}
		
		// Results 0 to 6 give rising points, and 4 and up also earn hints; for example, 6 adds 100
		// points and 2 hints, while other values change nothing.
		switch(punt)
		{
		case 0:
			puntuacion[CASUAL] += 20;
			break;
		case 1:
			puntuacion[CASUAL] += 30;
			break;
		case 2:
			puntuacion[CASUAL] += 50;
			break;
		case 3:
			puntuacion[CASUAL] += 70;
			break;
		case 4:
			puntuacion[CASUAL] += 80;
			pistas[CASUAL]++;
			break;
		case 5:
			puntuacion[CASUAL] += 90;
			pistas[CASUAL]++;
			break;
		case 6:
			puntuacion[CASUAL] += 100;
			pistas[CASUAL] += 2;
			break;
		}
	}
	
	private void addSuperv(int punt)
	{
		// A zero count is taken as an unstarted survival run, so a first result of 5 from zero
		// ends at 9 + 2 = 11.
		if(pistas[SUPERVIVENCIA] == 0)
			pistas[SUPERVIVENCIA] = 9; //valor inicial de pistas en supervivencia
		
		switch(punt)
		{
		case 0:
		case 1:
		case 2:
			break;
		case 3:
		case 4:
			pistas[SUPERVIVENCIA]++;
			break;
		case 5:
			pistas[SUPERVIVENCIA] += 2;
			break;
		case 6:
			pistas[SUPERVIVENCIA] += 3;
			break;
		// Any result outside 0 to 6 costs one hint.
		default:
			pistas[SUPERVIVENCIA]--;
			break;
		}
	}
	
	public void pista(int tipoJuego)
	{
		switch(tipoJuego)
		{
		case SUPERVIVENCIA:
		case CASUAL:
			// There is no lower bound here, so the count can go negative.
			pistas[tipoJuego]--;
			break;
		default:
			break;
		}
	}
	
	public String getNombre()
	{
		return nombre;
	}
	
	public int getPuntuacion(int tipoJuego)
	{
		return puntuacion[tipoJuego];
	}
	
	public int getPistas(int tipoJuego)
	{
		return pistas[tipoJuego];
	}

	@Override
	public boolean equals(Object o) {
		if(!(o instanceof Puntuacion))
			return false;
		String otro = ((Puntuacion)o).getNombre();
		return this.getNombre() == null ? otro == null : this.getNombre().equals(otro);
	}
	
	@Override
	public String toString()
	{
		// Fields are comma-separated and each array value is followed by a space, e.g. "ana,20 0 0
		// ,0 0 0 ,0 9 0 ".
		String str = "";
		str += nombre + ",";
		for(int a=0; a<puntuacion.length; a++)
			str += puntuacion[a] + " ";
		str += ",";
		for(int a=0; a<partidasJugadas.length; a++)
			str += partidasJugadas[a] + " ";
		str += ",";
		for(int a=0; a<pistas.length; a++)
			str += pistas[a] + " ";
		return str;
	}
	
	public static Puntuacion stringToPuntuacion(String str)
	{
		String data[] = str.split(","), nom, punt, partJug, pis;
		nom = data[0];
		punt = data[1];
		partJug = data[2];
		pis = data[3];
		// String.split drops trailing empty strings, so the space after the last value adds no
		// extra entry.
		data = punt.split(" ");
		int[] pts = new int[data.length];
		for(int a=0; a<data.length; a++)
			pts[a] = Integer.parseInt(data[a]);
		data = partJug.split(" ");
		int pJ[] = new int[data.length];
		for(int a=0; a<data.length; a++)
			pJ[a] = Integer.parseInt(data[a]);
		data = pis.split(" ");
		int p[] = new int[data.length];
		for(int a=0; a<data.length; a++)
			p[a] = Integer.parseInt(data[a]);
		
		return new Puntuacion(nom, pts, pJ, p);
	}
}
