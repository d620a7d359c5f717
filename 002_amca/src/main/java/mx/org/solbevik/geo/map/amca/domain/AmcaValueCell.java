package mx.org.solbevik.geo.map.amca.domain;

import java.util.ArrayList;
import java.util.List;

import mx.org.solbevik.geo.map.amca.model.AmcaSelectInfo;

public class AmcaValueCell extends Amca {

  public AmcaValueCell(final String prefijo) {
    super(prefijo);
  }

  @Override
  public List<String> genVariable(final AmcaSelectInfo info, final boolean prefixS) {
    List<String> resultado = new ArrayList<>();
    super.redVariables(info, prefixS);
    if (tenencias != null) {
      resultado = mix(prefijos, actividades, productos, tenencias);
    }
    if (riego != null) {
      resultado = mix(prefijos, actividades, productos, riego);
    }
    if (tenencias == null && riego == null) {
      resultado = mix(prefijos, actividades, productos, null);
    }
    return listDiveInPorducts(resultado);
  }

  @Override
  public List<String> mix(final List<String> prefijos, final List<String> actividades,
          final List<String> productos, final List<String> tenencias) {
    final List<String> pref_prod = zip(prefijos, productos);
    final List<String> activ_tenencias = zip(actividades, tenencias);
    final List<String> pref_prod_prod_activ = zip(pref_prod, activ_tenencias);
    if (prefijos != null && actividades != null && productos != null && tenencias != null) {
      final ArrayList<String> tmpList = new ArrayList<String>();
      tmpList.addAll(pref_prod_prod_activ);
      return tmpList;
    }
    return pref_prod_prod_activ;
  }

  @Override
  public List<String> zip(final List<String> as, final List<String> bs) {
    final List<String> result = new ArrayList<>();
    if (as != null && bs != null) {
      for (final String a : as) {
        for (final String b : bs) {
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
    // con las actividades ca,a y un solo elemento en bs, el segundo resultado queda solo como "a"
    if (result.size() == 2 && as.size() == 2 && (as.get(0).equals("ca") && as.get(1).equals("a"))) {
      result.set(1, as.get(1));
    }
    return result;
  }
  
  /**
   * Agrupa la lista en bloques del tamano de las tenencias (o del riego si no hay
   * tenencias, o de uno si no hay ninguno) y une los elementos de cada bloque con "+".
   * @param list lista de variables generada para todos los productos
   * @return una cadena por bloque, con sus variables separadas por "+"
   */
  
  public List<String> listDiveInPorducts(List<String> list) {
    List<String> products = new ArrayList<>();
    int numeTenencias = 0;
    if (tenencias != null) {
      numeTenencias = tenencias.size();
    } else
    numeTenencias = riego != null ? riego.size() : 1;
    int numProdcuts = list.size() / numeTenencias;
    int begin = 0;
    int end = numeTenencias;
    String block, joinedBlock;
    for (int i = 0; i < numProdcuts; i++) {
      block = list.subList(begin, end).toString();
      joinedBlock = block.substring(1, block.length() - 1).replaceAll(",", "+");
      products.add(joinedBlock);
      begin = end;
      end = end + numeTenencias;
    }
    return products;
  }

}
