/*
 * Abstract base for building lists of variable names. redVariables turns the comma lists of an
 * AmcaSelectInfo into fields, subclasses combine them in mix, and zip forms each combination by
 * joining items with an underscore.
 */
package mx.org.solbevik.geo.map.amca.domain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mx.org.solbevik.geo.map.amca.model.AmcaSelectInfo;

public abstract class Amca {

  final String staticVariables = "terrenos,t_a ,t_g,t_f,t_oa,t_sa";
  List<String> prefijos = new ArrayList<String>();
  List<String> productos = null;
  List<String> actividades = null;
  List<String> tenencias = null;
  List<String> riego = null;

  /**
   * Spaces are removed before splitting, so " s, t" yields [s, t].
   */
  public Amca(final String prefijo) {
    this.prefijos = Arrays.asList(prefijo.replace(" ", "").split(","));
  }

  public abstract List<String> genVariable(AmcaSelectInfo info, boolean prefixS);

  /**
   * A list field is replaced only when its input is non-null, so a value parsed on an earlier call
   * stays when a later info leaves it null. Riego values are lower-cased.
   */
  protected void redVariables(final AmcaSelectInfo info, final boolean prefixS) {
    if (info.getProductos() != null) {
      this.productos = Arrays.asList(info.getProductos().replaceAll(" ", "").split(","));
    }
    if (info.getActividades() != null) {
      this.actividades = Arrays.asList(info.getActividades().replaceAll(" ", "").split(","));
      // con prefixS, si las actividades contienen "ca" se agrega tambien la actividad "a"
      if (prefixS && this.actividades.contains("ca")) {
        final String act = info.getActividades() + ",a";
        this.actividades = Arrays.asList(act.replaceAll(" ", "").split(","));
      }
    }
    if (info.getTenencias() != null) {
      this.tenencias = Arrays.asList(info.getTenencias().replaceAll(" ", "").split(","));
    }
    if (info.getDagua() != null) {
      this.riego = Arrays.asList(info.getDagua().toLowerCase().replaceAll(" ", "").split(","));
    }
  }

  public abstract List<String> mix(final List<String> prefijos, final List<String> actividades,
          final List<String> productos, final List<String> mixed);

  /**
   * Pairs every b with every a, with b in the outer loop: as=[p,q], bs=[x,y] gives [p_x, q_x, p_y,
   * q_y]. If one side is null the other list itself is returned, and both null gives an empty
   * list.
   */
  public List<String> zip(final List<String> as, final List<String> bs) {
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
}
