/*
 * Carries the arguments for the titles query: a geographic key, one list of selected codes for
 * each hierarchy level and filter dimension, and free strings for layers, filters and a geographic
 * filter. It is a plain bean with no logic. The lists are stored as passed, so the caller keeps
 * ownership and any later change to a list shows through the getters.
 */
package mx.org.solbevik.geo.widget.infraestructura.model;

import java.util.List;

public class TitleFields {

    private String cvegeo;
    private List<String> sector;
    private List<String> tema;
    private List<String> categoria;
    private List<String> objeto;
    private List<String> id_inst;
    private List<String> id_ocupa;
    private List<String> id_confis;
    private List<String> id_ordgob;
    /**
     * These three strings are stored without any parsing or validation.
     */
    private String layers;
    private String filters;
    private String cvegeo_filter;

    /**
     * Leaves every field null until the setters fill it, so readers must handle null lists as well
     * as empty ones.
     */
    public TitleFields() {
    }

    /**
     * Arguments are stored in the order given, with no copies or checks. Eight parameters share
     * the type List<String>, so swapping two of them still compiles but mixes up levels or
     * filters.
     */
    public TitleFields(
        String cvegeo, 
        List<String> sector,
        List<String> tema, 
        List<String> categoria, 
        List<String> objeto,
        List<String> id_inst, 
        List<String> id_ocupa, 
        List<String> id_confis,
        List<String> id_ordgob,
        String layers, 
        String filters,
        String cvegeo_filter) {
        this.cvegeo = cvegeo;
        this.sector = sector;
        this.tema = tema;
        this.categoria = categoria;
        this.objeto = objeto;
        this.id_inst = id_inst;
        this.id_ocupa = id_ocupa;
        this.id_confis = id_confis;
        this.id_ordgob = id_ordgob;
        this.layers = layers;
        this.filters = filters;
        this.cvegeo_filter = cvegeo_filter;
    }

    public String getCvegeo() {
        return cvegeo;
    }

    public void setCvegeo(String cvegeo) {
        this.cvegeo = cvegeo;
    }

    public List<String> getSector() {
        return sector;
    }

    public void setSector(List<String> sector) {
        this.sector = sector;
    }	

    public List<String> getTema() {
        return tema;
    }

    public void setTema(List<String> tema) {
        this.tema = tema;
    }

    public List<String> getCategoria() {
        return categoria;
    }

    public void setCategoria(List<String> categoria) {
        this.categoria = categoria;
    }

    public List<String> getObjeto() {
        return objeto;
    }

    public void setObjeto(List<String> objeto) {
        this.objeto = objeto;
    }

    public List<String> getId_inst() {
        return id_inst;
    }

    public void setId_inst(List<String> id_inst) {
        this.id_inst = id_inst;
    }

    public List<String> getId_ocupa() {
        return id_ocupa;
    }

    public void setId_ocupa(List<String> id_ocupa) {
        this.id_ocupa = id_ocupa;
    }

    public List<String> getId_confis() {
        return id_confis;
    }

    public void setId_confis(List<String> id_confis) {
        this.id_confis = id_confis;
    }

    public List<String> getId_ordgob() {
        return id_ordgob;
    }

    public void setId_ordgob(List<String> id_ordgob){
        this.id_ordgob = id_ordgob;
    }

    public String getLayers() {
        return layers;
    }

    public void setLayers(String layers) {
        this.layers = layers;
    }

    public String getFilters() {
        return filters;
    }

    public void setFilters(String filters) {
        this.filters = filters;
    }

    /**
     * The getter and setter names keep the underscore of the field, so name-based property access
     * sees cvegeo_filter, not a camel-case form.
     */
    public String getCvegeo_filter() {
      return cvegeo_filter;
    }

    public void setCvegeo_filter(String cvegeo_filter) {
        this.cvegeo_filter = cvegeo_filter;
    }

}
