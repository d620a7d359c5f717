package mx.org.solbevik.geo.map.model.tools.stats;

import jakarta.validation.Valid;
import jakarta.validation.constraints.Digits;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Pattern;
import jakarta.validation.constraints.Size;

import java.util.ArrayList;
import java.util.List;

import mx.org.solbevik.geo.map.annotation.AllowedValues;
import mx.org.solbevik.geo.map.annotation.FormatValue;
import mx.org.solbevik.geo.map.annotation.NotRestrictedWords;
import mx.org.solbevik.geo.map.annotation.Observation;
import mx.org.solbevik.geo.map.annotation.Polygon;
import mx.org.solbevik.geo.map.annotation.ToolAlias;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * <p>
 * Modelo para un registro MDM.
 * </p>
 * 
 */
public class Event {

	/**
	 * Id de la tabla en base de datos.
	 */
	private int pk;
	
	/**
	 * Identificador interno del mapa.
	 */
	@NotNull
	@NotRestrictedWords
	@ToolAlias
	private String id;
	
	/**
	 * Formato del mapa.
	 */
	@FormatValue
	private String format;
	
	/**
	 * Comentarios del mapa.
	 */
	@NotRestrictedWords
	@Pattern(regexp = "^[a-zA-Z0-9áéíóúÁÉÍÓÚñÑ\\s\\.\\,\\-\\:\\/\\°\\(\\)]*$")
    private String text;
	
	/**
	 * Observaciones del usuario.
	 */
	@NotRestrictedWords
	@Observation
	private String observations;
	
	/**
	 * Poligono.
	 */
	@Polygon
	private String polygon;
	
	/**
	 * Información geografica.
	 */
	@Valid
	private Geodata geoData = new Geodata();
	
	/**
	 * Vista del mapa.
	 */
	@Valid
    private View view = new View();
	
	/**
	 * Capas.
	 */
	@Valid
    private List<Table> layers = new ArrayList<>();
	
	/**
	 * Nombre del proyecto asociado.
	 */
	@NotNull
    @AllowedValues(values = {"mdm6"})
	private String proyName;
	
	/**
	 * Identificador externo.
	 */
	@Digits(integer=8, fraction=0)
	private Integer idShare;
	
	/**
	 * Sesion de usuario.
	 */
	@NotNull
	@Size(min = 14, max = 19)
	@Pattern(regexp = "^\\d+$")
	private String session;
	
	/**
	 * Tiempo del evento.
	 */
	private int timer;
	
	/**
     * Plataforma con la cual se realizo el acceso <mobile | desktop>.
     */
    @NotNull
    @AllowedValues(values = {"mobile", "desktop"})
    private String platform;
    
    /**
     * Unlike layers, this has no default and stays null until set. mergeLayers copies it into
     * layers.
     */
    @Valid
    private List<Table> eventLayers;
    
	public int getPk() {
		return pk;
	}
	public void setPk(int pk) {
		this.pk = pk;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getFormat() {
		return format;
	}
	public void setFormat(String format) {
		this.format = format;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		// Decodes HTML entities before storing, so the @Pattern check sees the decoded text:
		// "&aacute;" is stored and checked as "á". A null stays null.
		this.text = StringEscapeUtils.unescapeHtml4(text);
	}
	public String getObservations() {
		return observations;
	}
	public void setObservations(String observations) {
		// Decoded here, like text, so @Observation and @NotRestrictedWords see the decoded
		// characters.
		this.observations = StringEscapeUtils.unescapeHtml4(observations);
	}
	public String getPolygon() {
		return polygon;
	}
	public void setPolygon(String polygon) {
		this.polygon = polygon;
	}
	public Geodata getGeoData() {
		return geoData;
	}
	public void setGeoData(Geodata geoData) {
		this.geoData = geoData;
	}
	public View getView() {
		return view;
	}
	public void setView(View view) {
		this.view = view;
	}
	public List<Table> getLayers() {
		return layers;
	}
	public void setLayers(List<Table> layers) {
		this.layers = layers;
	}
	public String getProyName() {
		return proyName;
	}
	public void setProyName(String proyName) {
		this.proyName = proyName;
	}
	public Integer getIdShare() {
		return idShare;
	}
	public void setIdShare(Integer idShare) {
		this.idShare = idShare;
	}
	public String getSession() {
		return session;
	}
	public void setSession(String session) {
		this.session = session;
	}
	public int getTimer() {
		return timer;
	}
	public void setTimer(int timer) {
		this.timer = timer;
	}
	public String getPlatform() {
		return platform;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	public void setEventLayers(List<Table> eventLayers) {
		this.eventLayers = eventLayers;
		
	}
	
	public List<Table> getEventLayers() {
		return eventLayers;
	}
	
	/**
	 * Appends eventLayers to the end of layers; a null eventLayers leaves layers unchanged. layers
	 * must not be null, since setLayers can replace the default list. Calling this twice appends
	 * the same tables again.
	 */
	public void mergeLayers() {
		if(eventLayers != null) {
			layers.addAll(eventLayers);
		}
	}
}
