/*
 * Builds PostgreSQL text and display boundaries for covid19 thematic maps. getSql produces the
 * query reading the non-negative numeric values of a text column per cvegeo. createBoundaries and
 * createBoundariesWithoutCvesGeo turn a Stratification's strata into colored ranges numbered by
 * stratum. getWhenClause and replaceWhenClause render boundaries as WHEN branches mapping cvegeo
 * lists to colors, and getFilter renders the WHERE part that restricts rows to the stratified
 * keys. The static and instance getFilters/getPeriod pairs append the same equality filters, the
 * instance pair prefixing each column with a table name.
 */
package mx.org.solbevik.geo.widget.covid19.domain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.stratification.domain.Strata;
import mx.org.solbevik.geo.map.stratification.domain.Stratification;
import mx.org.solbevik.geo.map.stratification.domain.ThemeCvegeo;
import mx.org.solbevik.geo.map.stratification.domain.ThemeStratum;
import mx.org.solbevik.geo.map.stratification.model.ThemeBoundary;
import mx.org.solbevik.geo.map.stratification.model.ThemeBoundaryWithoutCvesGeo;
import mx.org.solbevik.geo.widget.covid19.model.NoNumeric;
import mx.org.solbevik.geo.widget.covid19.model.ThemeCovid19Info;

public class ThemeCovid19SqlCreator {
	
	private static final String FILTERS = "filters";
	private static final String VAL_FILTERS = "val_filters";
	private static final String AND = " AND ";
	private static final String PERIOD = "period";
	private static final String COLUMNS = "columns";
	/**
	 * Five space-separated RGB triples picked by stratum index, so at most five strata with a
	 * numeric maximum can be colored before the index runs past the array.
	 */
	private final String[] colors = { "255 224 224", "235 165 155", "207 112 95", "176 65 48", "145 10 10" };

	/**
	 * Construye la consulta sql que obtiene los valores no negativos de una
	 * variable TEXT-numerica
	 * 
	 * @param info
	 *            : Datos del indicador tematico
	 */
	public static String getSql(ThemeCovid19Info info, Map<String, Object> map,String periodo) {
		String schema = info.getSchema();
		String table = info.getTable();
		
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT cvegeo, ");
		sb.append(info.getVariable()+"::numeric");
		sb.append(" FROM ");
		sb.append(schema);
		sb.append(".");
		sb.append(table);
		// Only text that matches the numeric pattern is cast, so rows such as "NA" are skipped.
		sb.append(" WHERE CASE WHEN ");
		sb.append(info.getVariable());
		sb.append(" ~ '^-*\\d+(\\.\\d*)?$' THEN ");
		sb.append(info.getVariable());
		// The CASE has no ELSE, so a non-matching value yields NULL, and NULL >= 0 is not true,
		// which drops the row.
		sb.append("::numeric END");
		sb.append(">= 0 AND cvegeo != '00'");
		// getFilters returns either an empty string or text starting with " AND ", so it appends
		// straight after this condition.
		sb.append(getFilters(map, periodo));
		return sb.toString();
	}

	public List<ThemeBoundary> createBoundaries(Stratification stratification) {
		List<Strata> strata = stratification.getDatos();
		if (strata == null) {
			// With no strata data the result is the immutable empty list, so callers cannot add to
			// it.
			return Collections.emptyList();
		}
		List<ThemeBoundary> boundaries = new ArrayList<>();
		// The position in the strata list becomes both the stratum number and the colors index.
		int i = 0;
		for (Strata element : strata) {
			boundaries.add(new ThemeBoundary(element.getCvesGeoToString(), element.getRangomin(), element.getRangomax(),
					Double.valueOf(element.getPromedio()), getColor(i,element.getRangomax()), i));
			i++;
		}
		return boundaries;
	}

	/**
	 * Construye los limites thematicos sin claves geograficas, solo con
	 * rangos, rgb y estrato
	 * 
	 * @param stratification : estratificacion del mapa
	 */
	public List<ThemeBoundaryWithoutCvesGeo> createBoundariesWithoutCvesGeo(Stratification stratification) {
		List<Strata> strata = stratification.getDatos();
		if (strata == null) {
			return Collections.emptyList();
		}
		List<ThemeBoundaryWithoutCvesGeo> boundaries = new ArrayList<>();
		int i = 0;
		for (Strata element : strata) {
			boundaries.add(new ThemeBoundaryWithoutCvesGeo(element.getRangomin(), element.getRangomax(),
					getColor(i,element.getRangomax()), i));
			i++;
		}
		return boundaries;
	}
	
	/**
	 * Obtiene el color para un rgb para un mapa temático.
	 * Si el valor ya es diferente de NA se asignará un color del arreglo colors
	 * @param i, valor de i, el cual simulará el estrato de un mapa temático y se
	 * usa como indice del arreglo colors.
	 * @return Color a mostrar
	 */
	private String getColor(int i, String value) {
		String color = "";
		// value must be non-null; a stratum whose maximum is the text NA is drawn white whatever
		// its index.
		if(value.equals("NA")) {
			color = "255 255 255";
		}else {
			color = colors[i];
		}		
		return color;
	}

	/**
	 * Obtiene la sentencia CASE.. When
	 * 
	 * @param boundaries : limites thematicos
	 * @return : sentencia when para incluire en el sql
	 */
	public String getWhenClause(List<ThemeBoundary> boundaries, List<NoNumeric> noNumerics) {
		String when = " when ";
		String then = " then ";
		String quote = "'";
		StringBuilder sb = new StringBuilder();
		// Each branch reads " when b.cvegeo in(<keys>) then '<rgb>'" with no CASE or END, so the
		// caller wraps them; b.getCvegeo() is inserted as is and must already be a quoted list.
		if (boundaries != null) {
			for (ThemeBoundary b : boundaries) {

				sb.append(when);
				sb.append("b.cvegeo");
				sb.append(" in");
				sb.append("(");
				sb.append(b.getCvegeo());
				sb.append(")");
				sb.append(then);
				sb.append(quote);
				sb.append(b.getRgb());
				sb.append(quote);
			}
		}
		// Non-numeric groups come after the strata branches; SQL CASE takes the first match, so a
		// key in both keeps its stratum color.
		if (noNumerics != null) {
			for (NoNumeric nn : noNumerics) {
				sb.append(when);
				sb.append("b.cvegeo");
				sb.append(" in");
				sb.append("(");
				sb.append(nn.getCvesGeoWithQuote());
				sb.append(")");
				sb.append(then);
				sb.append(quote);
				sb.append(nn.getValue());
				sb.append(quote);
			}
		}

		return sb.toString();
	}

	/**
	 * Obtiene la sentencia CASE.. When
	 * 
	 * @param boundaries : limites thematicos para el mapa tematico
	 * @return : sentencia when para incluire en el sql del mapa
	 */
	public String replaceWhenClause(List<ThemeBoundary> boundaries) {
		StringBuilder sb = new StringBuilder();
		for (ThemeBoundary b : boundaries) {
			sb.append("when b.cvegeo in ('");
			// Unlike getWhenClause, this quotes the keys itself: cvegeo "a,b" becomes in
			// ('a','b').
			sb.append(b.getCvegeo().replace(",", "','"));
			sb.append("') then '");
			sb.append(b.getRgb());
			sb.append("' ");
		}
		return sb.toString();
	}
	
	/*
	 * Genera la parte where de la consulta con el indicador
	 * @param tabla
	 * @param stratification
	 */
	public String getFilter(String tabla,Stratification stratification, Map<String, Object> map, String period,
			List<NoNumeric> noNumerics) {
		StringBuilder sb = new StringBuilder();
		String cvesGeo = getCvesGeo(stratification, noNumerics);
		sb.append(tabla);
		sb.append(".cvegeo in('");		
		// When the joined keys are exactly "00", the list comes from allRangesFrequency instead;
		// either way commas become "','", so "a,b" inside in(' and ') yields in('a','b').
		if(cvesGeo.equals("00")) {
			sb.append(stratification.allRangesFrequency().replace(",", "','"));
		}else {
			// Spaces are removed first, so "a, b" gives the same list as "a,b".
			sb.append(cvesGeo.replace(" ", "").replace(",", "','"));
		}
		sb.append("')");
		sb.append(this.getFilters(map, period, tabla));
		return sb.toString();
	}

	public ThemeStratum getDetail(List<ThemeCvegeo> themeCvegeo, ThemeBoundary bound) {
		return new ThemeStratum(bound.getStratum(), bound.getN(), bound.getRgb(), themeCvegeo);
	}
	
	private String getCvesGeo(Stratification stratification, List<NoNumeric> noNumerics) {
		StringBuilder sb = new StringBuilder();
		if(stratification.getDatos()!=null) {
			for(Strata s :stratification.getDatos()) {
				for(String cve: s.getEntEstratos()) {
					sb.append(cve).append(",");
				}
			}
		}
		if (noNumerics != null) {
			for (NoNumeric nn : noNumerics) {
				sb.append(nn.getCvesgeo());
				sb.append(",");								
			}
		}
		// Every key is followed by a comma, so the last one is removed; no keys at all gives an
		// empty string.
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.lastIndexOf(","));
		}
		return sb.toString();
	}

	/**
	 * filters and val_filters are matched by index. Example: filters {a,b} with values {1, x'y}
	 * give " AND a = '1' AND b = 'x''y'", and the period part is appended after that.
	 */
	public static String getFilters(Map<String, Object> map, String period) {
		StringBuilder sb = new StringBuilder();
		if (map.get(FILTERS) != null && map.get(VAL_FILTERS) != null) {
			List<String> filters = arrayStringToListString((String[]) map.get(FILTERS));
			List<String> valFilters = arrayStringToListString((String[]) map.get(VAL_FILTERS));

			for (int i = 0; i < filters.size(); i++) {
				if (filters.get(i) != null) {
					sb.append(filters.get(i)).append(" = '").append(escapeLiteral(valFilters.get(i))).append("'");
					if (i < filters.size() - 1) {
						sb.append(AND);
					}
				}
			}
		}

		// The leading AND is added only when some filter was written, so the result is empty or
		// starts with " AND ".
		if (!sb.isEmpty()) {
			sb = new StringBuilder(AND).append(sb.toString());
		}

		String filterPeriod = getPeriod(map, period);
		sb.append(filterPeriod);

		return sb.toString();

	}

	private static List<String> arrayStringToListString(String[] array) {
		return Arrays.asList(array);
	}

	private static String escapeLiteral(String value) {
		// Doubling each single quote keeps the value inside its SQL string literal.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Applies only when the map has a period; columns must then be present, and periodo must split
	 * on "/" into at least as many parts as columns. Example: columns {c1,c2} with "p1/p2" give "
	 * AND c1 = 'p1' AND c2 = 'p2'".
	 */
	private static String getPeriod(Map<String, Object> map, String periodo) {
		StringBuilder sb = new StringBuilder();
		if (map.get(PERIOD) != null) {
			List<String> columns = arrayStringToListString((String[]) map.get(COLUMNS));
			List<String> listPeriod = Arrays.asList(periodo.split("/"));
			for (int i = 0; i < columns.size(); i++) {
				sb.append(AND).append(columns.get(i)).append(" = '").append(escapeLiteral(listPeriod.get(i))).append("'");
			}
		}

		return sb.toString();

	}
	
	/**
	 * Same output as the static getFilters, except every filter and period column is written as
	 * table.column, as used by getFilter.
	 */
	public String getFilters(Map<String, Object> map, String period, String table) {
		StringBuilder sb = new StringBuilder();
		if (map.get(FILTERS) != null && map.get(VAL_FILTERS) != null) {
			List<String> filters = arrayStringToListString((String[]) map.get(FILTERS));
			List<String> valFilters = arrayStringToListString((String[]) map.get(VAL_FILTERS));

			for (int i = 0; i < filters.size(); i++) {
				if (filters.get(i) != null) {
					sb.append(table).append(".").append(filters.get(i)).append(" = '").append(escapeLiteral(valFilters.get(i))).append("'");
					if (i < filters.size() - 1) {
						sb.append(AND);
					}
				}
			}
		}

		if (!sb.isEmpty()) {
			sb = new StringBuilder(AND).append(sb.toString());
		}

		String filterPeriod = getPeriod(map, period, table);
		sb.append(filterPeriod);

		return sb.toString();
	}

	/**
	 * Same rules as the static getPeriod, with each column qualified by table.
	 */
	private String getPeriod(Map<String, Object> map, String periodo, String table) {
		StringBuilder sb = new StringBuilder();
		if (map.get(PERIOD) != null) {
			List<String> columns = arrayStringToListString((String[]) map.get(COLUMNS));
			List<String> listPeriod = Arrays.asList(periodo.split("/"));
			for (int i = 0; i < columns.size(); i++) {
				sb.append(AND).append(table).append(".").append(columns.get(i)).append(" = '").append(escapeLiteral(listPeriod.get(i))).append("'");
			}
		}

		return sb.toString();
	}
}
