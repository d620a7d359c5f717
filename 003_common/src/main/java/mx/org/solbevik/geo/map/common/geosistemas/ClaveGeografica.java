/*
 * Splits a numeric geographic key into entidad, municipio, localidad, ageb and manzana parts,
 * which nest so that each part needs all earlier ones. The constructor parses once and records
 * either the parts or a validity flag with an error text. The is* checks tell which level the key
 * reaches, and the *Full getters rebuild the key up to a level by concatenating the parts. For
 * example, 01001 gives entidad 01 and municipio 001, so isMunicipio is true and getMunicipioFull
 * returns 01001.
 */
package mx.org.solbevik.geo.map.common.geosistemas;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parsea cualquier Clave Geografica de Entidad, Municipio, Localidad, Ageb o Manzana.
 *
 */
public class ClaveGeografica{
    /**
     * Only all-digit keys of length 2, 5, 9, 13 or 16 match, and because each optional group sits
     * inside the previous one, a part is never set while an earlier one is missing; a 7-digit key
     * fails.
     */
    private static final Pattern cveGeoRegex = 
        Pattern.compile("^(\\d{2})(?:(\\d{3})(?:(\\d{4})(?:(\\d{4})(\\d{3})?)?)?)?$");
    
    private String entidad; // cveGeo[0-1]
    private String municipio; // cveGeo[2-4]
    private String localidad; // cveGeo[5-8]
    private String ageb; // cveGeo[9-12]
    private String manzana; // cveGeo[13-15]
    
    private boolean cveGeoValida;
    private String errorClaveGeograficaNoValida;
    
    public ClaveGeografica( String cveGeo ) {
    	parse( cveGeo );
    }
    
    private void parse( String cveGeo ){
    	final String defaultErrorMsg = "Clave geografica no valida.";
    	try {
    		// Any exception here, such as one from a null key, is caught below and marks the key
    		// invalid.
    		Matcher matcher = cveGeoRegex.matcher(cveGeo);
            if (matcher.matches()) {
            	this.cveGeoValida = true;
                this.entidad = matcher.group(1);
                this.municipio = matcher.group(2);
                this.localidad = matcher.group(3);
                this.ageb = matcher.group(4);
                this.manzana = matcher.group(5);
            } else {
            	// All parts stay null, so every is* check returns false.
            	this.cveGeoValida = false;
            	this.errorClaveGeograficaNoValida = defaultErrorMsg;
            }
    	} catch( Exception e  ){
    		this.cveGeoValida = false;
    		// Falls back to the default text when the exception carries no message.
    		this.errorClaveGeograficaNoValida = e.getMessage() == null ? defaultErrorMsg : e.getMessage();
    	}    	
    }
    
    public boolean isCveGeoValida(){
    	return this.cveGeoValida;
    }
    
    public String getErrorClaveGeograficaNoValida(){
    	return this.errorClaveGeograficaNoValida;
    }
    
    /**
     * Given the regex nesting, at most one of the is* checks is true for a key, and none is true
     * for an invalid one.
     */
    public boolean isEntidad() {
        return entidad != null && 
                    municipio == null &&
                    localidad == null &&
                    ageb == null &&
                    manzana == null;
    }
    
    public String getEntidad() {
        return entidad;
    }
    
    public boolean isMunicipio() {
        return entidad != null && 
                    municipio != null &&
                    localidad == null &&
                    ageb == null &&
                    manzana == null;
    }
    
    public String getMunicipio(){
        return municipio;
    }
    
    /**
     * Call only when the key reaches this level or deeper, because a null part would be
     * concatenated as the text null.
     */
    public String getMunicipioFull() {
        return this.getEntidad() + this.municipio;
    }
    
    public boolean isLocalidad() {
        return entidad != null && 
                municipio != null &&
                localidad != null &&
                ageb == null &&
                manzana == null;
    }
    
    public String getLocalidad(){
        return localidad;
    }
    
    
    public String getLocalidadFull() {
        return this.getMunicipioFull() + this.localidad;
    }
    
    public boolean isAgeb() {
        return entidad != null && 
                municipio != null &&
                localidad != null &&
                ageb != null &&
                manzana == null;
    }
    
    public String getAgeb(){
        return ageb;
    }
    
    
    public String getAgebFull() {
        return this.getLocalidadFull() + this.ageb;
    }
    
    public boolean isManzana() {
        return entidad != null && 
                municipio != null &&
                localidad != null &&
                ageb != null &&
                manzana != null;
    }
    
    public String getManzana(){
        return manzana;
    }
    
    public String getManzanaFull() {
        return this.getAgebFull() + this.manzana;
    }
    
    
    public static void main(String[] args) {
        

    }

}
