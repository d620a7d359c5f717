/*
 * Builds the SQL text and color data for a stratified theme. getSql and getFilter turn a ThemeInfo
 * and a Table into a SELECT or WHERE fragment and add one equality per Filter. createBoundaries
 * pairs each Strata with a color from the caller's list or the default palette. getWhenClause and
 * replaceWhenClause render those boundaries as when/then branches. Single quotes in entity keys
 * and filter values are doubled before embedding.
 */
package mx.org.solbevik.geo.widget.mxsig.theme.domain;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import mx.org.solbevik.geo.map.stratification.domain.Strata;
import mx.org.solbevik.geo.map.stratification.domain.Stratification;
import mx.org.solbevik.geo.map.stratification.domain.ThemeCvegeo;
import mx.org.solbevik.geo.map.stratification.domain.ThemeStratum;
import mx.org.solbevik.geo.map.stratification.model.ThemeBoundary;
import mx.org.solbevik.geo.map.stratification.model.ThemeBoundaryOnlyColors;
import mx.org.solbevik.geo.map.xml.model.Filter;
import mx.org.solbevik.geo.map.xml.model.Table;
import mx.org.solbevik.geo.widget.mxsig.theme.service.impl.LabelMxSigThemeServiceImpl;

/**
 * Genera el SQL, las fronteras y los colores de los estratos para theme.
 */
public class ThemeSqlMxSigThemeCreator {

	ThemeBoundary boundaries = new ThemeBoundary();

	/**
	 * LIGHT AMBAR A ROJO.
	 */
	private final String[] COLORS = new String[] {
			"255 242 140",
			"220 187 106",
			"190 132 71",
			"159 76 37",
			"128 21 2"
	};

	/**
	 * Example: ent "01,02", field cve_ent, variable pob, table s.t gives SELECT cvegeo, pob FROM
	 * s.t WHERE pob::numeric>=0 and cvegeo != '00' AND cve_ent IN('01', '02'), then one AND per
	 * filter.
	 */
	public static String getSql(
			final ThemeInfo info,
			final Table table) {
		final StringBuilder sb = new StringBuilder();
		final String[] entidades = info.getEnt().split(",");
		sb.append("SELECT cvegeo, ");
		sb.append(info.getVariable());
		sb.append(" FROM ");
		sb.append(table.getSchema() + "." + table.getName());
		sb.append(" WHERE ");
		sb.append(info.getVariable());
		sb.append("::numeric");
		sb.append(">=0 ");
		sb.append("and cvegeo != '00'");
		if (!info.isNational()) {
			sb.append(" AND " + info.getField() + " IN(");
			for (int i = 0; i < entidades.length; i++) {
				sb.append("'");
				sb.append(entidades[i].replace("'", "''"));
				sb.append("'");
				if (entidades.length > 1 && i < entidades.length - 1) {
					sb.append(", ");
				}
			}
			sb.append(")");
		}
		sb.append(filterFields(info));
		return sb.toString();
	}

	public List<ThemeBoundary> createBoundaries(
			Stratification stratification,
			List<ThemeBoundaryOnlyColors> colorsFromParams) {
		final List<Strata> strata = stratification.getDatos();

		// Crea boundaries
		List<ThemeBoundary> boundaries = new ArrayList<ThemeBoundary>();
		int i = 0;
		String[] strataColors;
		// A null or empty color list keeps the default palette; otherwise a palette sized to the
		// strata count is built, with a default for each unusable slot.
		if (colorsFromParams != null && !colorsFromParams.isEmpty()) {
			strataColors = getColors(strata.size(), colorsFromParams);
		} else {
			strataColors = COLORS;
		}
		for (Strata element : strata) {
			// The loop index serves as both the stratum number and the palette slot, so colors
			// follow the order of getDatos.
			boundaries.add(new ThemeBoundary(
					element.getCvesGeoToString(),
					element.getRangomin(),
					element.getRangomax(),
					Double.valueOf(element.getPromedio()),
					strataColors[i],
					i));
			i++;
		}

		return boundaries;
	}

	/**
	 * Strata numbers in the list are 1-based. Example with size 3 and one entry {stratum "2", rgb
	 * "10 20 30"}: slot 1 gets "10 20 30", and slots 0 and 2 take default colors.
	 */
	private String[] getColors(
			int size,
			List<ThemeBoundaryOnlyColors> colorsFromParams) {
		String[] colors = new String[size];
		// Si el estrato o el color no son válidos se usa el color por defecto
		for (ThemeBoundaryOnlyColors color : colorsFromParams) {
			Integer i = null;
			try {
				i = Integer.valueOf(color.getStratum()) - 1;
				String[] rgbColor = color.getRgb().split(" ");
				// Built only to validate the color: a non-number or a component outside 0-255
				// raises IllegalArgumentException, and too few components raise
				// ArrayIndexOutOfBoundsException; that stratum's slot is then blanked so the
				// default fills it.
				new Color(
						Integer.valueOf(rgbColor[0]),
						Integer.valueOf(rgbColor[1]),
						Integer.valueOf(rgbColor[2]));
				// A stratum outside 1..size throws here and is ignored. A later entry for the same
				// stratum replaces an earlier one.
				colors[i] = color.getRgb();
			} catch (ArrayIndexOutOfBoundsException | IllegalArgumentException e) {
				if (i != null && i >= 0 && i < colors.length) {
					colors[i] = "";
				}
			}
		}
		// Solo si está nulo o vacío se pone el default.
		for (int i = 0; i < colors.length; i++) {
			if (colors[i] == null || colors[i].trim().isEmpty()) {
				colors[i] = COLORS[i];
			}
		}
		return colors;

	}

	/**
	 * Each boundary's cvegeo text goes inside in(...) as given. In replaceWhenClause a plain comma
	 * list is quoted instead, e.g. "01,02" becomes when b.cvegeo in ('01','02') then 'R G B'.
	 */
	public String getWhenClause(
			final List<ThemeBoundary> boundaries) {
		String when = " when ";
		String then = " then ";
		String quote = "'";

		final StringBuilder sb = new StringBuilder();
		for (final ThemeBoundary b : boundaries) {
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
		return sb.toString();
	}

	public String replaceWhenClause(
			final List<ThemeBoundary> boundaries,
			final String variable) {
		final StringBuilder sb = new StringBuilder();
		for (final ThemeBoundary b : boundaries) {
			sb.append("when b.cvegeo in ('");
			sb.append(b.getCvegeo().replaceAll(",", "','"));
			sb.append("') then '");
			sb.append(b.getRgb());
			sb.append("' ");
		}
		return sb.toString();
	}

	/**
	 * Non-national: tabla.field in('01','02') followed by the schema-qualified filters. National:
	 * the builder is reset, so only the filters remain and their leading " AND " is cut, e.g. "
	 * AND s.t.col='v'" returns s.t.col='v'.
	 */
	public String getFilter(final String tabla, final ThemeInfo info,
			Stratification stratification, Table table) {
		StringBuilder sb = new StringBuilder();
		sb.append(tabla);
		sb.append("." + info.getField() + " in('");
		if (!info.getEnt().equals("00")) {
			sb.append(info.getEnt().replaceAll(" ", "").replace("'", "''").replaceAll(",", "','"));
			sb.append("')");
		} else {
			sb = new StringBuilder();
		}
		sb.append(filterFieldsWithShemaAndTable(table, info));
		if (sb.length() == 0) {
			return "";
		}
		// Se cortan los primeros 5 caracteres para quitar el " AND "
		if (sb.substring(0, 4).equalsIgnoreCase(" AND")) {
			return sb.substring(5);
		} else {
			return sb.toString();
		}
	}

	public ThemeStratum getDetail(
			final List<ThemeCvegeo> themeCvegeo,
			final ThemeBoundary bound) {
		return new ThemeStratum(
				bound.getStratum(),
				bound.getN(),
				bound.getRgb(),
				themeCvegeo);
	}

	/**
	 * Each filter adds " AND column='value'", with the column mapped through columnName. No
	 * filters yields an empty string, so the result can follow any WHERE condition.
	 */
	public static String filterFields(ThemeInfo info) {
		final StringBuilder sb = new StringBuilder();
		List<Filter> filters = info.getFilters();
		if (filters != null && filters.size() > 0) {
			for (final Filter f : filters) {
				sb.append(" AND " + LabelMxSigThemeServiceImpl.columnName(f.getField()) + "='" + String.valueOf(f.getValue()).replace("'", "''") + "'");
			}
		}
		return sb.toString();
	}

	public static String filterFieldsWithShemaAndTable(final Table table, final ThemeInfo info) {
		final StringBuilder sb = new StringBuilder();
		List<Filter> filters = info.getFilters();
		if (filters != null && filters.size() > 0) {
			for (final Filter f : filters) {
				sb.append(" AND " + table.getSchema() + "." + table.getName()
						+ "." + LabelMxSigThemeServiceImpl.columnName(f.getField()) + "='" + String.valueOf(f.getValue()).replace("'", "''") + "'");
			}
		}
		return sb.toString();
	}

}
