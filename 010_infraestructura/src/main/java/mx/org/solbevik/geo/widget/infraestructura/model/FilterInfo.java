package mx.org.solbevik.geo.widget.infraestructura.model;

import static mx.org.solbevik.geo.widget.infraestructura.model.ElementsInfo.CATEGORY_LENGTH;
import static mx.org.solbevik.geo.widget.infraestructura.model.ElementsInfo.OBJECT_LENGTH;
import static mx.org.solbevik.geo.widget.infraestructura.model.ElementsInfo.SECTOR_LENGTH;
import static mx.org.solbevik.geo.widget.infraestructura.model.ElementsInfo.THEME_LENGTH;

import jakarta.validation.constraints.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.springframework.util.StringUtils;

/**
 * Javabean:
 * Document:   FilterInfo
 * Arguments for final filters.
 *
 */

public class FilterInfo {

	/**
	 * Separators for every multi-value field: comma, semicolon, space, tab and newline. "1,2;3 4"
	 * gives four tokens.
	 */
	private static final String DELIMITERS = ",; \t\n";

	// Requisitos
	@NotNull.List({ @NotNull, @NotNull })
	private Double resolution; // meters

	// Requisitos
	@NotNull
	private Double x;

	// Requisitos
	@NotNull
	private Double y; // Coordenadas

	// Parámetros de filtrado por jerarquía de Infraestructura Social
	private String sector = null;
	/**
	 * sector, tema, categoria and objeto hold raw delimited code strings; their getters return
	 * parsed, filtered lists instead.
	 */
	private String tema = null;
	private String categoria = null;
	private String objeto = null;

	private String cve_ent = null;
	private String cve_mun = null;
	// Parámetro de filtrado por institución
	private String id_inst = null;
	// Parámetro de filtrado por ocupaciones X institución
	private String id_ocupa = null;
	/**
	 * id_inst, id_ocupa, id_confis and id_ordgob are also raw delimited strings, parsed by the
	 * get...List methods below.
	 */
	private String id_confis = null;
	private String id_ordgob = null;

	// Otros
	private String project = "infraestructura";
	private String parent = null;
	private String filterField = null;
	private List<String> elements = null;

	// Campos principales
	private boolean geometry = false;
	private String geometry_type;
	private boolean fieldsWithAlias;

	/**
	 * Both stay 0 unless set.
	 */
	private int limit, offset;

	public FilterInfo() {
		super();
	}

	public Double getResolution() {
		return resolution;
	}

	public void setResolution(Double resolution) {
		this.resolution = resolution;
	}

	public Double getX() {
		return x;
	}

	public void setX(Double x) {
		this.x = x;
	}

	/**
	 * A second writer of x that behaves exactly like setX.
	 */
	@SuppressWarnings("unused")
	public void setX1(Double x) {
		this.x = x;
	}

	public Double getY() {
		return y;
	}

	public void setY(Double y) {
		this.y = y;
	}

	/*******************************************
	 * Empieza el sector de las funciones
	 *******************************************/

	/* Obtiene los sectores válidos */
	public List<String> getSectorList(Optional<String> indicatedSector) {
		// Null or empty input returns the shared immutable empty list, so callers must not add to
		// the result.
		if (sector == null || sector.isEmpty()) {
			return Collections.emptyList();
		}

		// Spring's tokenizer trims each token and drops empty ones, so "1, ,2" yields [1, 2].
		String[] s = StringUtils.tokenizeToStringArray(sector, DELIMITERS); // separa la cadena por los delimitadores
		List<String> sectors = new ArrayList<>();

		// Keeps tokens of exactly SECTOR_LENGTH characters other than "0" that start with the
		// prefix, if one is given. "1,2;0 12" gives [1, 2], and with prefix "2" it gives [2].
		// Duplicates and input order are kept.
		for (String sector_element : new ArrayList<>(Arrays.asList(s))) {
			/* La función trim elimina los espacios que pueda tener al iniciar y al final el parametro  */
			if (	sector_element.trim().length() == SECTOR_LENGTH && /* Tiene 1 de longitud */
					!sector_element.trim().equals("0") && /*	El sector no debe ser 0 */
            		(!indicatedSector.isPresent() || indicatedSector.isPresent() && sector_element.startsWith(indicatedSector.get()))) {
				sectors.add(sector_element);
			}
		}
		
		return sectors;
	}

	public List<String> getSector(Optional<String> indicatedSector) {
		return getSectorList(indicatedSector);
	}

	/**
	 * This bean getter returns the parsed list, not the raw string given to setSector.
	 */
	public List<String> getSector() {
		return getSectorList(Optional.empty());
	}


	public void setSector(String sector) {
		this.sector = sector;
	}

	/*******************************************
	 * Empieza el tema de las funciones
	 *******************************************/

	/* Obtiene los temas válidos */
	public List<String> getThemeList(Optional<String> indicatedTheme) {
		// The rules match the sector list but use THEME_LENGTH, so only 3-character codes survive.
		if (tema == null || tema.isEmpty()) {
			return Collections.emptyList();
		}

		String[] t = StringUtils.tokenizeToStringArray(tema, DELIMITERS); // separa la cadena por los delimitadores
		List<String> themes = new ArrayList<>();

		// A sector code passed as the prefix keeps only the themes that start with it:
		// "101,102,205" with "1" gives [101, 102].
		for (String theme : new ArrayList<>(Arrays.asList(t))) {
			/* La función trim elimina los espacios que pueda tener al iniciar y al final el parametro  */
			if (	theme.trim().length() == THEME_LENGTH && /* Tiene 3 de longitud */
					!theme.trim().equals("0") && /*	El tema no debe ser 0 */
            		(!indicatedTheme.isPresent() || indicatedTheme.isPresent() && theme.startsWith(indicatedTheme.get()))) {
				themes.add(theme);
			}
		}

		return themes;
	}

	public List<String> getTema(Optional<String> indicatedTheme) {
		return getThemeList(indicatedTheme);
	}

	public List<String> getTema() {
		return getThemeList(Optional.empty());
	}

	public void setTema(String tema) {
		this.tema = tema;
	}

	/*******************************************
	 * Empieza el la categoria de las funciones
	 *******************************************/

	/* Obtiene las categorias válidas */
	public List<String> getCategoryList(Optional<String> indicatedCategory) {
		if (categoria == null || categoria.isEmpty()) {
			return Collections.emptyList();
		}

		String[] c = StringUtils.tokenizeToStringArray(categoria, DELIMITERS); // separa la cadena por los delimitadores
		List<String> categories = new ArrayList<>();

		// Only 5-character codes pass. A prefix such as "101" narrows "10101,10201" to [10101].
		for (String category : new ArrayList<>(Arrays.asList(c))) {
			/* La función trim elimina los espacios que pueda tener al iniciar y al final el parametro  */
			if (	category.trim().length() == CATEGORY_LENGTH && /* Tiene 5 de longitud */
					!category.trim().equals("0") && /*	La categoria no debe ser 0 */
            		(!indicatedCategory.isPresent() || indicatedCategory.isPresent() && category.startsWith(indicatedCategory.get()))) {
				categories.add(category);
			}
		}

		return categories;
	}

	public List<String> getCategoria(Optional<String> indicatedCategory) {
		return getCategoryList(indicatedCategory);
	}

	public List<String> getCategoria() {
		return getCategoryList(Optional.empty());
	}

	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}

	/*******************************************
	 * Empieza el la objeto de las funciones
	 *******************************************/

	/* Obtiene los objetos válidos */
	public List<String> getObjectList(Optional<String> indicatedObject) {
		if (objeto == null || objeto.isEmpty()) {
			return Collections.emptyList();
		}

		String[] o = StringUtils.tokenizeToStringArray(objeto, DELIMITERS); // separa la cadena por los delimitadores
		List<String> objects = new ArrayList<>();

		// Only 7-character codes pass, narrowed by the prefix in the same way.
		for (String object : new ArrayList<>(Arrays.asList(o))) {
			/* La función trim elimina los espacios que pueda tener al iniciar y al final el parametro  */
			if (	object.trim().length() == OBJECT_LENGTH && /* Tiene 7 de longitud */
					!object.trim().equals("0") && /*	El objeto no debe ser 0 */
            		(!indicatedObject.isPresent() || indicatedObject.isPresent() && object.startsWith(indicatedObject.get()))) {
				objects.add(object);
			}
		}

		return objects;
	}

	public List<String> getObjeto(Optional<String> indicatedObject) {
		return getObjectList(indicatedObject);
	}

	public List<String> getObjeto() {
		return getObjectList(Optional.empty());
	}

	public void setObjeto(String objeto) {
		this.objeto = objeto;
	}

	public String getCve_ent() {
		return cve_ent;
	}

	public void setCve_ent(String cve_ent) {
		this.cve_ent = cve_ent;
	}

	public String getCve_mun() {
		return cve_mun;
	}

	public void setCve_mun(String cve_mun) {
		this.cve_mun = cve_mun;
	}

	public String getId_inst() {
		return id_inst;
	}

	public void setId_inst(String id_inst) {
		this.id_inst = id_inst;
	}

	public String getId_ocupa() {
		return id_ocupa;
	}

	public void setId_ocupa(String id_ocupa) {
		this.id_ocupa = id_ocupa;
	}

	public String getId_confis() {
		return id_confis;
	}

	public void setId_confis(String id_confis) {
		this.id_confis = id_confis;
	}

	public String getId_ordgob() {
		return id_ordgob;
	}

	public void setId_ordgob(String id_ordgob) {
		this.id_ordgob = id_ordgob;
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public String getParent() {
		return parent;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	public String getFilterField() {
		return filterField;
	}

	public void setFilterField(String filterField) {
		this.filterField = filterField;
	}

	public List<String> getElements() {
		return elements;
	}

	public void setElements(List<String> elements) {
		this.elements = elements;
	}

	public boolean isGeometry() {
		return geometry;
	}

	public void setGeometry(boolean geometry) {
		this.geometry = geometry;
	}

	/**
	 * The property is named geometryType although the field is geometry_type.
	 */
	public String getGeometryType() {
		return geometry_type;
	}

	public void setGeometryType(String geometry_type) {
		this.geometry_type = geometry_type;
	}

	public boolean isFieldsWithAlias() {
		return fieldsWithAlias;
	}

	public void setFieldsWithAlias(boolean fieldsWithAlias) {
		this.fieldsWithAlias = fieldsWithAlias;
	}

	public List<String> getInstList() {
		// Unlike the hierarchy lists, these apply no length or prefix rule; they only drop "0"
		// tokens. This empty result is immutable too.
		if (id_inst == null || id_inst.isEmpty()) {
			return Collections.emptyList();
		}

		String[] t = StringUtils.tokenizeToStringArray(id_inst, DELIMITERS); // separa la cadena por los delimitadores
		List<String> elements = new ArrayList<>();

		// "3,0;7" gives [3, 7]; repeated ids are kept.
		for (String element : new ArrayList<>(Arrays.asList(t))) {
			if (!element.trim().equals("0")) {
				elements.add(element);
			}
		}
		return elements;
	}

	/**
	 * Same parsing and rules as getInstList, applied to id_ocupa.
	 */
	public List<String> getOcupaList() {
		if (id_ocupa == null || id_ocupa.isEmpty()) {
			return Collections.emptyList();
		}

		String[] t = StringUtils.tokenizeToStringArray(id_ocupa, DELIMITERS); // separa la cadena por los delimitadores
		List<String> elements = new ArrayList<>();

		for (String element : new ArrayList<>(Arrays.asList(t))) {
			if (!element.trim().equals("0")) {
				elements.add(element);
			}
		}
		return elements;
	}

	/**
	 * Same parsing and rules as getInstList, applied to id_confis.
	 */
	public List<String> getConFisList() {
		if (id_confis == null || id_confis.isEmpty()) {
			return Collections.emptyList();
		}

		String[] t = StringUtils.tokenizeToStringArray(id_confis, DELIMITERS); // separa la cadena por los delimitadores
		List<String> elements = new ArrayList<>();

		for (String element : new ArrayList<>(Arrays.asList(t))) {
			if (!element.trim().equals("0")) {
				elements.add(element);
			}
		}
		return elements;
	}

	/**
	 * Same parsing and rules as getInstList, applied to id_ordgob.
	 */
	public List<String> getOrdGobList() {
		if (id_ordgob == null || id_ordgob.isEmpty()) {
			return Collections.emptyList();
		}

		String[] t = StringUtils.tokenizeToStringArray(id_ordgob, DELIMITERS); // separa la cadena por los delimitadores
		List<String> elements = new ArrayList<>();

		for (String element : new ArrayList<>(Arrays.asList(t))) {
			if (!element.trim().equals("0")) {
				elements.add(element);
			}
		}
		return elements;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

}
