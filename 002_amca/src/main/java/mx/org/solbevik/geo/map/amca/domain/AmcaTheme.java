/*
 * Builds SQL text for the map layer and the WHEN branches that colour it. getSql and getSqlNew
 * pick a schema and table from the grid level (malla) and the cvegeo filter, then sum the given
 * variables; getWhenClause maps each stratum of a Stratification to one of five fixed colours.
 */
package mx.org.solbevik.geo.map.amca.domain;

import java.util.List;

import mx.org.solbevik.geo.map.amca.model.AmcaSelectInfo;
import mx.org.solbevik.geo.map.amca.util.FormatUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AmcaTheme {

  /**
   * One RGB triplet per stratum, indexed by stratum position in getWhenClause, so at most five
   * strata fit.
   */
  private final String[] colors = new String[] { "255 245 235", "253 209 165", "253 146 67",
          "222 79 5", "127 39 4" };

  /**
   * Indexed directly by info.getMalla() and only when malla is above 0, so usable levels are 1 to
   * 6.
   */
  public static final String[] MALLA_NAMES = new String[] { "cero", "uno", "dos", "tres", "cuatro",
          "cinco", "seis" };

  @Autowired
  FormatUtil formatUtil;

  /**
   * Metodo para generar el script sql para la capa postgis
   * 
   * @param info
   *          es un modelo con variables extras necesario para formar la
   *          isntrucion sql
   * @param variables
   *          son el conjunto de variables que se van a sumar para el mapa
   * @return regresa un cadena con el script SQL con la siguiente forma: SELECT
   *         gid, t_f+t_g+t_a+t_sa AS sum_variables FROM
   *         amca2da.base_integrada_control WHERE t_f+t_g+t_a+t_sa
   *         >0 AND cvegeo IN('05001');
   */
  public String getSql(final AmcaSelectInfo info, final String variables) {
    String schema = "";
    String table = "";
    final StringBuilder sb = new StringBuilder();

    // Malla above 0 with no cvegeo or "00" uses mallas2da.malla_<name>, malla above 0 with a
    // cvegeo uses the _entidad table, and malla 0 or below uses amca2da.base_integrada_control
    // whatever cvegeo holds.
    if ((info.getCvegeo() == null || info.getCvegeo().equals("00")) && info.getMalla() > 0) {
      schema = "mallas2da";
      table = "malla_" + MALLA_NAMES[info.getMalla()];
    }
    if (info.getCvegeo() != null && !info.getCvegeo().equals("00") && info.getMalla() > 0) {
      schema = "mallas2da";
      table = "malla_" + MALLA_NAMES[info.getMalla()] + "_entidad";
    }
    if (info.getMalla() <= 0) {

      schema = "amca2da";
      table = "base_integrada_control";
    }
    sb.append("SELECT gid, ");
    // Spaces are removed and commas become plus signs, so "t_f, t_g" becomes t_f+t_g.
    sb.append(variables.replaceAll(" ", "").replaceAll(",", "+"));
    sb.append(" AS sum_variables FROM ");
    sb.append(schema);
    sb.append(".");
    sb.append(table);
    sb.append(" WHERE ");
    sb.append(variables.replaceAll(" ", "").replaceAll(",", "+"));
    sb.append(">0 ");
    // "00" means no entity filter. Spaces are stripped, single quotes doubled and commas split
    // into quoted items: 05001,05002 becomes '05001','05002'.
    if (info.getCvegeo() != null && !info.getCvegeo().equals("00")) {
      sb.append(" AND cvegeo IN(");
      sb.append("'" + info.getCvegeo().replaceAll(" ", "").replace("'", "''").replaceAll(",", "','") + "')");
    }
    sb.append(";");
    return sb.toString();
  }

  /**
   * Same table choice as getSql, except malla 0 or below reads amca2da.base_control_json; the sum
   * goes through formatUtil.formatfieldToJson, and rows are grouped by it with a count per
   * distinct sum, in ascending order.
   */
  public String getSqlNew(final AmcaSelectInfo info, final String variables) {
    String schema = "";
    String table = "";
    final StringBuilder sb = new StringBuilder();

    if ((info.getCvegeo() == null || info.getCvegeo().equals("00")) && info.getMalla() > 0) {
      schema = "mallas2da";
      table = "malla_" + MALLA_NAMES[info.getMalla()];
    }
    if (info.getCvegeo() != null && !info.getCvegeo().equals("00") && info.getMalla() > 0) {
      schema = "mallas2da";
      table = "malla_" + MALLA_NAMES[info.getMalla()] + "_entidad";
    }
    if (info.getMalla() <= 0) {

      schema = "amca2da";
      table = "base_control_json";
    }
    sb.append("SELECT  ");

    sb.append(formatUtil.formatfieldToJson(variables.replaceAll(" ",""), '+'));
    sb.append(" AS suma,count(*) as contador FROM ");
    sb.append(schema);
    sb.append(".");
    sb.append(table);
    sb.append(" WHERE ");
    sb.append(formatUtil.formatfieldToJson(variables.replaceAll(" ",""), '+'));
    sb.append(">0 ");
    if (info.getCvegeo() != null && !info.getCvegeo().equals("00")) {
      sb.append(" AND cvegeo IN(");
      sb.append("'" + info.getCvegeo().replaceAll(" ", "").replace("'", "''").replaceAll(",", "','") + "')");
    }
    sb.append(" GROUP BY suma  ORDER BY suma");
    sb.append(";");
    return sb.toString();
  }

  public String getWhenClause(final Stratification stratification, final String formula) {

    if (stratification == null) {
      return "";
    }
    final List<Strata> datos = stratification.getDatos();
    final StringBuilder sb = new StringBuilder();
    final String formatFormulaJson = formatUtil.formatfieldToJson(formula, '+');
    // Each rango gives a low and high bound; only the first stratum's low bound is inclusive, so
    // with 0,10 and 10,20 a value of 10 falls in the first.
    for (int i = 0; i < datos.size(); i++) {
      final String[] rangos = datos.get(i).getListRangos();
      if (i == 0) {
        sb.append(" WHEN (" + formatFormulaJson + " >= " + rangos[0] + " AND ");
      } else {
        sb.append(" WHEN (" + formatFormulaJson + " > " + rangos[0] + " AND ");
      }
      sb.append(formatFormulaJson + " <= " + rangos[1] + ") THEN '");
      sb.append(colors[i]);
      sb.append("'");
    }
    return sb.toString();
  }

}
