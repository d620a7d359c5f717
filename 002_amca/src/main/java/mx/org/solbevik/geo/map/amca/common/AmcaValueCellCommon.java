package mx.org.solbevik.geo.map.amca.common;

import java.util.List;

import mx.org.solbevik.geo.map.amca.util.FormatUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AmcaValueCellCommon {

	@Autowired
	private FormatUtil formatUtil;

	/**
	 * Metodo que concatena las formulas en forma de formula campo
	 *
	 * @param formulas
	 * @return cadena concatenada con cada variable que contiene los calculos
	 *         necesarios por cada pixel en el mapa. Con la siguiente forma:
	 *         round((campo1+campo2+campo3)::numeric,2) as
	 *         select_columna1, round((campo1+campo2+campo3)::numeric,2) as
	 *         select_columna2,........
	 */
	public String getSelectFormula(List<String> formulas, String products) {
		String select = "";
		for (String formula : formulas) {
			select += "round((" + /* Formula */
					formatUtil.formatfieldToJson(formula, '+')
					+ ")::numeric,2) as " + getNameFormula(formula, products) + ",";
		}
		return select;
	}

	public String getSelectFormulaConfidential(List<String> formulas, String products) {
		String select = "";
		if (products == null) {
			formulas.add("s_tp");
			for (String formula : formulas) {
				String field = getNameFormula(formula, products);
				select += "round(" + field + "::numeric,2) AS " + field + ",";
			}
		} else {
			for (String formula : formulas) {
				String confidentialFormula = getNameFormula(formula, products);
				select += "round((" + /* Formula */
						formatUtil.formatfieldToJsonConfidential(confidentialFormula, '+')
						+ ")::numeric,2) as " + confidentialFormula + ",";
			}
		}

		select = select.substring(0, select.length() - 1);
		return select;
	}

	private String getNameFormula(String formula, String products) {
		return formatUtil.generateAlias(formula, products);
	}

	public String convertListToString(List<String> list) {
		String listString = list.toString();
		listString = listString.replaceAll(",", "+");
		listString = listString.substring(1, listString.length() - 1);
		return formatUtil.formatfieldToJson(listString, '+');
	}

}
