/*
 * Holds one JSON document of the kind the search server returns: the fl list in SolrQuery's OR
 * query names locacion, busqueda, coord_merc and nombre, which are all fields here. Jackson
 * creates the object through the no-argument constructor and fills each field through the setter
 * of the same name. Every value except gid is kept as a String.
 */
package mx.org.solbevik.geo.map.model.geocoding.solr;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson by default throws on any property that has no matching field. With this set, it drops
 * such properties instead, such as the colonia and score entries that SolrQuery's fl list
 * requests, and the parse does not fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Document {
    private String capital;
    private String tipo;
    /**
     * A primitive int, so when the JSON has no gid the field stays 0 and cannot be told apart from
     * a real 0.
     */
    private int gid;
    private String numext;
    private String otros;
    private String mun;
    /**
     * numext, numextnum and numextalf are three separate strings. Nothing here derives one from
     * another, so each is filled only if the JSON carries it.
     */
    private String numextnum;
    private String urbprincipal;
    private String rurmza;
    private String nombre;
    private String rur;
    private String prioridad;
    private String urbana;
    private String tabla;
    private String id;
    private String objetor;
    /**
     * Jackson derives the property name coord_merc from getCoord_merc and setCoord_merc, matching
     * the name in SolrQuery's fl list. Renaming these accessors would change the JSON name they
     * bind to.
     */
    private String coord_merc;
    private String munprincipal;
    private String locacion;
    private String aeropuerto;
    private String numextalf;
    private String busqueda;
    private String calle;
    private String ent;
    private String rasgos;

    /**
     * Jackson needs this, because it creates the object empty and then calls one setter per
     * property.
     */
    public Document() { }

    /**
     * Arguments follow field declaration order. All but gid are Strings, so swapped arguments
     * still compile and silently land in the wrong fields.
     */
    public Document(String capital, String tipo, int gid, String numext, String otros, String mun, String numextnum, String urbprincipal, String rurmza, String nombre, String rur, String prioridad, String urbana, String tabla, String id, String objetor, String coord_merc, String munprincipal, String locacion, String aeropuerto, String numextalf, String busqueda, String calle, String ent, String rasgos) {
        this.capital = capital;
        this.tipo = tipo;
        this.gid = gid;
        this.numext = numext;
        this.otros = otros;
        this.mun = mun;
        this.numextnum = numextnum;
        this.urbprincipal = urbprincipal;
        this.rurmza = rurmza;
        this.nombre = nombre;
        this.rur = rur;
        this.prioridad = prioridad;
        this.urbana = urbana;
        this.tabla = tabla;
        this.id = id;
        this.objetor = objetor;
        this.coord_merc = coord_merc;
        this.munprincipal = munprincipal;
        this.locacion = locacion;
        this.aeropuerto = aeropuerto;
        this.numextalf = numextalf;
        this.busqueda = busqueda;
        this.calle = calle;
        this.ent = ent;
        this.rasgos = rasgos;
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getNumext() {
        return numext;
    }

    public void setNumext(String numext) {
        this.numext = numext;
    }

    public String getOtros() {
        return otros;
    }

    public void setOtros(String otros) {
        this.otros = otros;
    }

    public String getMun() {
        return mun;
    }

    public void setMun(String mun) {
        this.mun = mun;
    }

    public String getNumextnum() {
        return numextnum;
    }

    public void setNumextnum(String numextnum) {
        this.numextnum = numextnum;
    }

    public String getUrbprincipal() {
        return urbprincipal;
    }

    public void setUrbprincipal(String urbprincipal) {
        this.urbprincipal = urbprincipal;
    }

    public String getRurmza() {
        return rurmza;
    }

    public void setRurmza(String rurmza) {
        this.rurmza = rurmza;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getRur() {
        return rur;
    }

    public void setRur(String rur) {
        this.rur = rur;
    }

    public String getPrioridad() {
        return prioridad;
    }

    public void setPrioridad(String prioridad) {
        this.prioridad = prioridad;
    }

    public String getUrbana() {
        return urbana;
    }

    public void setUrbana(String urbana) {
        this.urbana = urbana;
    }

    public String getTabla() {
        return tabla;
    }

    public void setTabla(String tabla) {
        this.tabla = tabla;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getObjetor() {
        return objetor;
    }

    public void setObjetor(String objetor) {
        this.objetor = objetor;
    }

    public String getCoord_merc() {
        return coord_merc;
    }

    public void setCoord_merc(String coord_merc) {
        this.coord_merc = coord_merc;
    }

    public String getMunprincipal() {
        return munprincipal;
    }

    public void setMunprincipal(String munprincipal) {
        this.munprincipal = munprincipal;
    }

    public String getLocacion() {
        return locacion;
    }

    public void setLocacion(String locacion) {
        this.locacion = locacion;
    }

    public String getAeropuerto() {
        return aeropuerto;
    }

    public void setAeropuerto(String aeropuerto) {
        this.aeropuerto = aeropuerto;
    }

    public String getNumextalf() {
        return numextalf;
    }

    public void setNumextalf(String numextalf) {
        this.numextalf = numextalf;
    }

    public String getBusqueda() {
        return busqueda;
    }

    public void setBusqueda(String busqueda) {
        this.busqueda = busqueda;
    }

    public String getCalle() {
        return calle;
    }

    public void setCalle(String calle) {
        this.calle = calle;
    }

    public String getEnt() {
        return ent;
    }

    public void setEnt(String ent) {
        this.ent = ent;
    }

    public String getRasgos() {
        return rasgos;
    }

    public void setRasgos(String rasgos) {
        this.rasgos = rasgos;
    }
}
