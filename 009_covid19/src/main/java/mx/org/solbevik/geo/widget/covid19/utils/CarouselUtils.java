package mx.org.solbevik.geo.widget.covid19.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.widget.covid19.model.CarouselField;

public class CarouselUtils {

	/**
	 * Convierte cada columna {alias: valor} en un campo de la etiqueta, en el orden de la consulta.
	 * @param info resultado de la consulta, null si no se encontro
	 * @return lista de campos, vacia si info es null
	 */
	public List<CarouselField> convertToField(Map<String, Object> info) {
		List<CarouselField> fields = new ArrayList<>();
		if (info != null) {
			for (Map.Entry<String, Object> e : info.entrySet()) {
				fields.add(new CarouselField(e.getKey(), e.getValue()));
			}
		}
		return fields;
	}

}
