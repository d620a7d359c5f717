/*
 * Variant of AmcaSelect whose mix keeps the per-activity names ahead of their breakdown by tenure
 * or irrigation.
 */
package mx.org.solbevik.geo.map.amca.domain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mx.org.solbevik.geo.map.amca.model.AmcaSelectInfo;

public class AmcaSelectTotals extends AmcaSelect {

  public AmcaSelectTotals(final String prefijo) {
    super(prefijo);
  }

  /**
   * Repeats the parent's parsing because the parent's mix is private and so not overridden; only a
   * method declared here reaches this class's mix. Unlike the parent, riego values are not
   * lower-cased.
   */
  @Override
  public List<String> genVariable(final AmcaSelectInfo info) {
    List<String> resultado = new ArrayList<>();
    if (info.getProductos() != null)
      productos = Arrays.asList(info.getProductos().replaceAll(" ", "").split(","));
    if (info.getActividades() != null)
      actividades = Arrays.asList(info.getActividades().replaceAll(" ", "").split(","));
    if (info.getTenencias() != null)
      tenencias = Arrays.asList(info.getTenencias().replaceAll(" ", "").split(","));
    if (info.getDagua() != null)
      riego = Arrays.asList(info.getDagua().replaceAll(" ", "").split(","));
    if (tenencias != null)
      resultado = mix(prefijos, actividades, productos, tenencias);
    if (riego != null)
      resultado = mix(prefijos, actividades, productos, riego);
    if (tenencias == null && riego == null)
      resultado = mix(prefijos, actividades, productos, null);
    return resultado;
  }

  private List<String> mix(final List<String> prefijos, final List<String> actividades,
          final List<String> productos, final List<String> mixed) {

    final List<String> pref_prod = zip(prefijos, productos);
    final List<String> prod_activ = zip(pref_prod, actividades);
    final List<String> prod_activ_mixed = zip(prod_activ, mixed);

    // With a mixed list the result is prod_activ followed by its combinations: [s_maiz_r] with
    // [e1,e2] gives [s_maiz_r, s_maiz_r_e1, s_maiz_r_e2].
    if (mixed != null) {
      final ArrayList<String> tmpList = new ArrayList<String>();
      tmpList.addAll(prod_activ);
      tmpList.addAll(prod_activ_mixed);
      return tmpList;
    }
    return prod_activ_mixed;
  }
}
