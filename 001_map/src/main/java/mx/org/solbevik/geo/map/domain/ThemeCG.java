/*
 * Builds SQL text for themed maps and turns a stratification into coloured boundaries. getSql
 * makes the base query that selects cvegeo and one variable with a value of at least zero,
 * filtered by state, municipality or locality keys. createBoundaries pairs each stratum with one
 * of five fixed colours in order. getWhenClause or replaceWhenClause then turn those boundaries
 * into CASE branches, and getFilter gives a cve_ent restriction for a caller-given table name.
 */
package mx.org.solbevik.geo.map.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mx.org.solbevik.geo.map.model.SchemaAndTableCG;
import mx.org.solbevik.geo.map.model.ThemeCGInfo;
import mx.org.solbevik.geo.map.stratification.domain.ThemeCvegeo;
import mx.org.solbevik.geo.map.stratification.domain.ThemeStratum;
import mx.org.solbevik.geo.map.stratification.model.ThemeBoundary;

public class ThemeCG {
	ThemeBoundary boundaries = new ThemeBoundary();
	
	/**
	 * Five RGB triples written as space-separated text; each component falls from the first entry
	 * to the last, and a stratum's position picks its entry.
	 */
	private final String[] colors = {"251 242 140", 
		    "220 187 106",
		    "190 132 71",
		    "159 76 37",
		    "128 21 2"
	};
	
	// Doubles single quotes so a value can be embedded in a SQL string literal
	private static String escapeLiteral(String value) {
		return value.replace("'", "''");
	}
	
	// Quotes a column name as a SQL identifier, folded to lower case as PostgreSQL does for unquoted names
	private static String quoteIdentifier(String value) {
		return "\"" + value.toLowerCase(Locale.ROOT).replace("\"", "\"\"") + "\"";
	}
	
	/**
	 * The schema and table come from SchemaAndTableCG by the key level plus total. With variable
	 * "POB" the query starts SELECT cvegeo, "pob" FROM schema.table WHERE "pob"::numeric>=0.
	 */
	public static String getSql(ThemeCGInfo themeCGInfo){
		String schemaAndTableKey=themeCGInfo.getLevel()+themeCGInfo.getTotal();
		String schema=SchemaAndTableCG.valueOf(schemaAndTableKey).getSchema();
		String table=SchemaAndTableCG.valueOf(schemaAndTableKey).getTable();
		
		StringBuilder sql=new StringBuilder();
		// Only the length of the first key picks a filter branch, and each key is cut at the same
		// offsets, so every key must have that length. Level and length combinations not listed
		// below add no filter.
		String[] entidades=themeCGInfo.getEnt().split(",");
		String variable=quoteIdentifier(themeCGInfo.getVariable());
		sql.append("SELECT cvegeo, ");
		sql.append(variable);
		sql.append(" FROM ");
		sql.append(schema);
		sql.append(".");
		sql.append(table);
		sql.append(" WHERE ");
		sql.append(variable);
		sql.append("::numeric");
		sql.append(">=0 ");
		// 2-character keys: state
		if(entidades[0].length()==2 && !entidades[0].equals("00")
				&& (themeCGInfo.getLevel().equals("mun") || themeCGInfo.getLevel().equals("loc"))){
			// For example "09,15" at level mun gives AND cve_ent IN('09', '15').
			sql.append(" AND cve_ent IN(");
			for(int i=0;i<entidades.length;i++){
				sql.append("'");
				sql.append(escapeLiteral(entidades[i]));
				sql.append("'");
				if(entidades.length>1 && i<entidades.length-1){
					sql.append(", ");
				}
			}
			sql.append(")");
		}
		// 5-character keys: state + municipality
		if(entidades[0].length()==5 && !entidades[0].equals("00")
				&& (themeCGInfo.getLevel().equals("loc") || themeCGInfo.getLevel().equals("ageb"))){
			// Key "09015" gives (cve_ent='09' AND cve_mun='015'); several keys are joined with OR,
			// in one parenthesis so that the >=0 condition holds for all of them.
			sql.append(" AND (");
			for(int i=0;i<entidades.length;i++){
				sql.append("(cve_ent='");
				sql.append(escapeLiteral(entidades[i].substring(0, 2)));
				sql.append("' AND cve_mun='");
				sql.append(escapeLiteral(entidades[i].substring(2, 5)));
				sql.append("')");
				if(entidades.length>1 && i<entidades.length-1){
					sql.append(" OR ");
				}
			}
			sql.append(")");
		}
		// 9-character keys: state + municipality + locality
		if(entidades[0].length()==9 && !entidades[0].equals("00") && themeCGInfo.getLevel().equals("ageb")){
			// Key "090150001" gives (cve_ent='09' AND cve_mun='015' AND cve_loc='0001'), with
			// several keys joined by OR.
			sql.append(" AND (");
			for(int i=0;i<entidades.length;i++){
				sql.append("(cve_ent='");
				sql.append(escapeLiteral(entidades[i].substring(0, 2)));
				sql.append("' AND cve_mun='");
				sql.append(escapeLiteral(entidades[i].substring(2, 5)));
				sql.append("' AND cve_loc='");
				sql.append(escapeLiteral(entidades[i].substring(5, 9)));
				sql.append("')");
				if(entidades.length>1 && i<entidades.length-1){
					sql.append(" OR ");
				}
			}
			sql.append(")");
		}
		
		return sql.toString();
	}
	
	/**
	 * The counter i both picks colors[i] and is passed as the boundary's position before it is
	 * incremented, so strata map to colours in list order; more than five strata would run past
	 * the colors array.
	 */
	public List<ThemeBoundary> createBoundaries(mx.org.solbevik.geo.map.stratification.domain.Stratification stratification) {
		List<mx.org.solbevik.geo.map.stratification.domain.Strata> strata = stratification.getDatos();
		List<ThemeBoundary> boundaries = new ArrayList<>();
		int i = 0;
		for(mx.org.solbevik.geo.map.stratification.domain.Strata element:strata){
			boundaries.add(new ThemeBoundary(element.getCvesGeoToString(),
					element.getRangomin(), 
					element.getRangomax(),
					Double.valueOf(element.getPromedio()),
					colors[i], 
					i++));
		}
		return boundaries;
	}
	
	/**
	 * getCvegeo is inserted as is between the parentheses, so it must already be a comma-separated
	 * SQL list; each branch starts with a space, and the caller must wrap the result in CASE ...
	 * END with the table aliased as b.
	 */
	public String getWhenClause(List<ThemeBoundary> boundaries) {
		final String w = " when ";
		final String then = " then ";
		final String quote = "'";
		
		String sql = "";
		
		for (ThemeBoundary boundary: boundaries) {
			sql += w + "b.cvegeo" +" in"+"("+ boundary.getCvegeo()+")" + 
				then + quote + boundary.getRgb() + quote;	
		}
		
		return sql;		
	}
	
	/**
	 * Gives the same branches as getWhenClause but with a trailing space after each, e.g. when
	 * b.cvegeo in ('01','02') then '251 242 140' .
	 */
	public String replaceWhenClause(List<ThemeBoundary> boundaries) {
		StringBuilder sql = new StringBuilder();
		for (ThemeBoundary b: boundaries) {
			sql.append("when b.cvegeo in (");
			sql.append(b.getCvegeo());
			sql.append(") then '");
			sql.append(b.getRgb());
			sql.append("' ");					
		}
		
		return sql.toString();				
	}
	
	public String getFilter(String tabla, ThemeCGInfo themeCGInfo,
			mx.org.solbevik.geo.map.stratification.domain.Stratification stratification) {
		// The key "00" means no state filter, so an empty string is returned.
		if (themeCGInfo.getEnt().equals("00")) {
			return "";
		} else {
			StringBuilder sql = new StringBuilder();
			sql.append(tabla);
			sql.append(".");
			sql.append("cve_ent");
			sql.append(" in('");
			// Spaces are removed and quotes escaped before commas become "','", so "09, 15" gives
			// tabla.cve_ent in('09','15').
			sql.append(escapeLiteral(themeCGInfo.getEnt().replaceAll(" ", "")).replaceAll(",", "','"));
			sql.append("')");
			
			return sql.toString();
		}		
	}
	
	/**
	 * Copies the boundary's stratum, count and colour into a ThemeStratum together with the given
	 * cvegeo list.
	 */
	public ThemeStratum getDetail(List<ThemeCvegeo> themeCvegeo, ThemeBoundary bound) {
		return new ThemeStratum(bound.getStratum(), bound.getN(), bound.getRgb(), themeCvegeo);		
	}
}
