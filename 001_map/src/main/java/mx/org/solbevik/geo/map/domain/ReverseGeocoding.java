/*
 * Mutable bean that holds one reverse geocoding result as twenty-two String fields, each with a
 * plain getter and setter and no other logic. It has only the default constructor, so every field
 * stays null until its setter is called. No setter checks or changes its value, and no field
 * depends on another.
 */
package mx.org.solbevik.geo.map.domain;

public class ReverseGeocoding {

	/**
	 * vialidad is paired with tipoVialidad, and entrevialidad1 and entrevialidad2 each with their
	 * own tipo field; each pair is set separately, so nothing keeps a name and its type
	 * consistent.
	 */
	private String vialidad;
	private String tipoVialidad;
	private String entrevialidad1;
	private String tipoEntrevialidad1;
	private String entrevialidad2;
	private String tipoEntrevialidad2;
	/**
	 * The key fields, like all fields here, are Strings, so any leading zeros in a key are kept as
	 * given; no length or format is checked.
	 */
	private String cvemza;
	private String cveageb;
	private String localidad;
	private String cveloc;
	private String municipio;
	private String cvemun;
	private String entidad;
	private String cveent;
	private String asentamiento;
	/**
	 * codigoPostal and the number fields are also Strings, so any leading zeros or letters in them
	 * are kept; numeroExteriorAlf is stored apart from numeroExterior and the two are never
	 * combined here.
	 */
	private String codigoPostal;
	/**
	 * punto is kept as an unparsed String; no method here reads or checks its content.
	 */
	private String punto;
	private String numeroExterior;
	private String numeroExteriorAlf;
	private String numeroAnterior;
	private String cvegeo;
	private String tipoArea;
	
	/**
	 * Getters return the stored reference as it is, which is null for any field whose setter has
	 * not been called.
	 */
	public String getVialidad() {
		return vialidad;
	}

	public String getTipoVialidad() {
		return tipoVialidad;
	}

	public String getEntrevialidad1() {
		return entrevialidad1;
	}

	public String getTipoEntrevialidad1() {
		return tipoEntrevialidad1;
	}

	public String getEntrevialidad2() {
		return entrevialidad2;
	}

	public String getTipoEntrevialidad2() {
		return tipoEntrevialidad2;
	}

	public String getCvemza() {
		return cvemza;
	}

	public String getCveageb() {
		return cveageb;
	}

	public String getLocalidad() {
		return localidad;
	}

	public String getCveloc() {
		return cveloc;
	}

	public String getMunicipio() {
		return municipio;
	}

	public String getCvemun() {
		return cvemun;
	}

	public String getEntidad() {
		return entidad;
	}

	public String getAsentamiento() {
		return asentamiento;
	}

	public String getCodigoPostal() {
		return codigoPostal;
	}

	public String getPunto() {
		return punto;
	}

	public String getNumeroExterior() {
		return numeroExterior;
	}

	public String getNumeroExteriorAlf() {
		return numeroExteriorAlf;
	}

	public String getNumeroAnterior() {
		return numeroAnterior;
	}

	public String getCveent() {
		return cveent;
	}

	public String getCvegeo() {
		return cvegeo;
	}

	public String getTipoArea() {
		return tipoArea;
	}

	/**
	 * Setters overwrite the field directly and accept null or empty values without checks.
	 */
	public void setVialidad(String vialidad) {
		this.vialidad = vialidad;
	}

	public void setTipoVialidad(String tipoVialidad) {
		this.tipoVialidad = tipoVialidad;
	}

	public void setEntrevialidad1(String entrevialidad1) {
		this.entrevialidad1 = entrevialidad1;
	}

	public void setTipoEntrevialidad1(String tipoEntrevialidad1) {
		this.tipoEntrevialidad1 = tipoEntrevialidad1;
	}

	public void setEntrevialidad2(String entrevialidad2) {
		this.entrevialidad2 = entrevialidad2;
	}

	public void setTipoEntrevialidad2(String tipoEntrevialidad2) {
		this.tipoEntrevialidad2 = tipoEntrevialidad2;
	}

	public void setLocalidad(String localidad) {
		this.localidad = localidad;
	}

	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}

	public void setEntidad(String entidad) {
		this.entidad = entidad;
	}

	public void setAsentamiento(String asentamiento) {
		this.asentamiento = asentamiento;
	}

	public void setCodigoPostal(String codigoPostal) {
		this.codigoPostal = codigoPostal;
	}

	public void setPunto(String punto) {
		this.punto = punto;
	}

	public void setNumeroExterior(String numeroExterior) {
		this.numeroExterior = numeroExterior;
	}

	public void setNumeroExteriorAlf(String numeroExteriorAlf) {
		this.numeroExteriorAlf = numeroExteriorAlf;
	}

	public void setNumeroAnterior(String numeroAnterior) {
		this.numeroAnterior = numeroAnterior;
	}

	public void setTipoArea(String tipoArea) {
		this.tipoArea = tipoArea;
	}

	public void setCvegeo(String cvegeo) {
		this.cvegeo = cvegeo;
	}

	public void setCvemza(String cvemza) {
		this.cvemza = cvemza;
	}

	public void setCveageb(String cveageb) {
		this.cveageb = cveageb;
	}

	public void setCveloc(String cveloc) {
		this.cveloc = cveloc;
	}

	public void setCvemun(String cvemun) {
		this.cvemun = cvemun;
	}

	public void setCveent(String cveent) {
		this.cveent = cveent;
	}

}
