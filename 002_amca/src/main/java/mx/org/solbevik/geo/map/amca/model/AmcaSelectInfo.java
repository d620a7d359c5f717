package mx.org.solbevik.geo.map.amca.model;

import mx.org.solbevik.geo.map.amca.domain.AmcaTheme;

public class AmcaSelectInfo {
	
	private String cvegeo;
	private String actividades;
	private String productos;
	private String tenencias;
	private String dagua;
	private Integer malla;
	private String point;
	private Integer estratos;

	public AmcaSelectInfo(String cvegeo, String actividades, String productos,
			String tenencias, String dagua, Integer malla, String point, Integer estratos) {
		this.cvegeo = cvegeo;
		this.actividades = actividades;
		this.productos = productos;
		this.tenencias = tenencias;
		this.dagua = dagua;
		this.malla = malla;
		this.point = point;
		this.estratos = estratos;
	}

	/**
	 * Leaves every field null; getTable() throws until cvegeo and malla are set.
	 */
	public AmcaSelectInfo() {
	}

	/**
	 * Leaves malla, point and estratos null, so getTable() throws on unboxing malla.
	 */
	public AmcaSelectInfo(String cvegeo, String actividades, String productos,
			String tenencias, String dagua) {
		this.cvegeo = cvegeo;
		this.actividades = actividades;
		this.productos = productos;
		this.tenencias = tenencias;
		this.dagua = dagua;
	}

	/**
	 * @return the cvegeo
	 */
	public String getCvegeo() {
		return cvegeo;
	}
	/**
	 * @param cvegeo the cvegeo to set
	 */
	public void setCvegeo(String cvegeo) {
		this.cvegeo = cvegeo;
	}
	/**
	 * @return the actividades
	 */
	public String getActividades() {
		return actividades;
	}
	/**
	 * @param actividades the actividades to set
	 */
	public void setActividades(String actividades) {
		this.actividades = actividades;
	}
	/**
	 * @return the productos
	 */
	public String getProductos() {
		return productos;
	}
	/**
	 * @param productos the productos to set
	 */
	public void setProductos(String productos) {
		this.productos = productos;
	}
	/**
	 * @return the tenencias
	 */
	public String getTenencias() {
		return tenencias;
	}
	/**
	 * @param tenencias the tenencias to set
	 */
	public void setTenencias(String tenencias) {
		this.tenencias = tenencias;
	}
	/**
	 * @return the dagua
	 */
	public String getDagua() {
		return dagua;
	}
	/**
	 * @param dagua the dagua to set
	 */
	public void setDagua(String dagua) {
		this.dagua = dagua;
	}

	/**
	 * @return the malla
	 */
	public Integer getMalla() {
		return malla;
	}

	/**
	 * @param malla the malla to set
	 */
	public void setMalla(Integer malla) {
		this.malla = malla;
	}

	
	/**
	 * @return the point
	 */
	public String getPoint() {
		return point;
	}

	/**
	 * @param point the point to set
	 */
	public void setPoint(String point) {
		this.point = point;
	}

	public void setEstratos(Integer estratos) {
		this.estratos = estratos;
	}

	public Integer getEstratos() {
		return estratos;
	}

	/**
	 * Omits point and estratos.
	 */
	public String print() {
		return "CVEGEO= " + cvegeo + " , Actividades = " + actividades + " , Producto = " + productos
		+ " , Tenencia = " + tenencias + " , Reigo = " + dagua + " , Malla = " + malla + " , ";
	}

	/**
	 * @return table name by parameters
	 */
	public String getTable() {
		// Empty when malla is 0 or negative. Null cvegeo or malla throws. malla must be a valid
		// index into AmcaTheme.MALLA_NAMES. Example: cvegeo "00", malla 2 gives "mallas2da.malla_" +
		// AmcaTheme.MALLA_NAMES[2]; any other cvegeo adds "_entidad".
		String table = "";
		if (cvegeo.equals("00") && malla > 0) {
			table = "mallas2da.malla_" + AmcaTheme.MALLA_NAMES[malla];
		}
		if(!cvegeo.equals("00") && malla > 0) {
			table = "mallas2da.malla_" + AmcaTheme.MALLA_NAMES[ malla ] + "_entidad";
		}
		return table;
	}
}
