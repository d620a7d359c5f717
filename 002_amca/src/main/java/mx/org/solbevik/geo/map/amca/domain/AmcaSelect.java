/*
 * Builds underscore-joined variable names from prefixes and the product, activity, tenure and
 * irrigation lists of an AmcaSelectInfo. genVariable parses those lists into fields and picks the
 * fourth list, mix chains three zip calls over them, and listToString joins a result with commas.
 * The parsed lists are instance state, overwritten only by non-null input.
 */
package mx.org.solbevik.geo.map.amca.domain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mx.org.solbevik.geo.map.amca.model.AmcaSelectInfo;

public class AmcaSelect {
  public static final String STATICVARIABLES = "terrenos,t_a ,t_g,t_f,t_oa,t_sa";
  protected List<String> prefijos = new ArrayList<String>();
  List<String> productos = null;
  List<String> actividades = null;
  List<String> tenencias = null;
  List<String> riego = null;

  /**
   * With this constructor prefijos stays empty, and zip of an empty list with any non-null list is
   * empty.
   */
  public AmcaSelect() {
    super();
  }

  public AmcaSelect(final String prefijo) {
    this.prefijos = Arrays.asList(prefijo.replace(" ", "").split(","));
  }

  public List<String> genVariable(final AmcaSelectInfo info) {
    List<String> resultado = new ArrayList<>();
    if (info.getProductos() != null)
      productos = Arrays.asList(info.getProductos().replaceAll(" ", "").split(","));
    if (info.getActividades() != null)
      actividades = Arrays.asList(info.getActividades().replaceAll(" ", "").split(","));
    if (info.getTenencias() != null)
      tenencias = Arrays.asList(info.getTenencias().replaceAll(" ", "").split(","));
    if (info.getDagua() != null)
      riego = Arrays.asList(info.getDagua().toLowerCase().replaceAll(" ", "").split(","));
    // When both tenencias and riego are set, the riego result replaces the tenencias one.
    if (tenencias != null)
      resultado = mix(prefijos, actividades, productos, tenencias);
    if (riego != null)
      resultado = mix(prefijos, actividades, productos, riego);
    if (tenencias == null && riego == null)
      resultado = mix(prefijos, actividades, productos, null);
    return resultado;
  }

  /**
   * The zip order fixes the name layout prefix_product_activity_mixed: prefijos [s], productos
   * [maiz], actividades [r,t], mixed [e] gives [s_maiz_r_e, s_maiz_t_e].
   */
  private List<String> mix(final List<String> prefijos, final List<String> actividades,
          final List<String> productos, final List<String> mixed) {
    final List<String> pref_prod = zip(prefijos, productos);
    final List<String> prod_activ = zip(pref_prod, actividades);
    final List<String> prod_activ_mixed = zip(prod_activ, mixed);

    // Only with all four lists present is the result copied into a new ArrayList; otherwise zip
    // may hand back one of the input lists itself.
    if (prefijos != null && actividades != null && productos != null && mixed != null) {
      final ArrayList<String> tmpList = new ArrayList<String>();
      tmpList.addAll(prod_activ_mixed);
      return tmpList;
    }
    return prod_activ_mixed;
  }

  protected List<String> zip(final List<String> as, final List<String> bs) {
    final List<String> result = new ArrayList<>();
    if (as != null && bs != null) {
      for (final String b : bs) {
        for (final String a : as) {
          result.add(a + "_" + b);
        }
      }
    }
    if (as != null && bs == null) {
      return as;
    }
    if (as == null && bs != null) {
      return bs;
    }
    return result;
  }

  public String listToString(final List<String> list) {
    String data = "";
    for (int i = 0; i < list.size(); i++) {
      if (data.length() > 0)
        data += ",";
      data += list.get(i);
    }
    return data;
  }
}
