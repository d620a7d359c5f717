/*
 * Resolves carousel label data in two steps. getData looks up the requested table in the covid19
 * project through ServerData, and getFields reduces the table's field definitions to an identifier
 * name plus a list of name-to-alias maps. The resulting CarouselLabelData is then handed to the
 * mapper for the actual query. Contact lookups skip this metadata step and pass the request
 * straight to the mapper.
 */
package mx.org.solbevik.geo.widget.covid19.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.connection.ServerData;
import mx.org.solbevik.geo.map.xml.exception.InvalidProjectException;
import mx.org.solbevik.geo.map.xml.exception.TableNotFoundException;
import mx.org.solbevik.geo.map.xml.model.Field;
import mx.org.solbevik.geo.map.xml.model.Table;
import mx.org.solbevik.geo.map.xml.model.TableFields;
import mx.org.solbevik.geo.widget.covid19.domain.CarouselContact;
import mx.org.solbevik.geo.widget.covid19.mapper.CarouselLabelMapper;
import mx.org.solbevik.geo.widget.covid19.model.CarouselLabelData;
import mx.org.solbevik.geo.widget.covid19.model.CarouselLabelInfo;
import mx.org.solbevik.geo.widget.covid19.service.CarouselLabelsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CarouselLabelsServiceImpl implements CarouselLabelsService {

        /**
         * Every table lookup in this service is scoped to this project name; the request cannot
         * choose another project.
         */
        private final String DEFAULT_PROJECT = "covid19";

	@Autowired
	CarouselLabelMapper mapper;
	
	@Autowired
	private ServerData serverData;
	

	@Override
	public Map<String,Object> getLabelInfo(CarouselLabelInfo labelInfo) throws InvalidProjectException, TableNotFoundException {
	        
                // The mapper receives only the assembled metadata plus the id, not the raw
                // request.
                CarouselLabelData data = getData(labelInfo);
		
		return mapper.getLabelInfo(data);
		
	}

	@Override
	public CarouselContact getLabelContact(CarouselLabelInfo labelInfo) {
                
                
                // No table metadata is resolved here; the request object goes to the mapper
                // unchanged.
                return mapper.getLabelContact(labelInfo);
		
	}

        /**
	 * Se hace una peticion al archivo xml para identificar las propiedades de la tabla. 
	 * @param labelInfo Parametro por defecto con el que se configura el servicio. 
	 * @return CarouselLabelData Objeto con previa configuración para su procesamiento
	 * @throws InvalidProjectException
	 * @throws TableNotFoundException 
         */
        private CarouselLabelData getData(CarouselLabelInfo labelInfo) throws InvalidProjectException, TableNotFoundException{
                
                // If the project or table cannot be found, InvalidProjectException or
                // TableNotFoundException propagates before any query runs.
                Table table = serverData.findTable(labelInfo.getTabla(),DEFAULT_PROJECT );
		Map<String, Object> fields = getFields(table.getFields());
		// Requires at least one field flagged as identifier; otherwise the map holds null and
		// toString throws NullPointerException.
		String identifier = fields.get("identifier").toString();
		// Unchecked cast back to the list built in getFields; each element is a single-entry map
		// from column name to alias.
		List<Map<String, Object>> list = (List<Map<String, Object>>) fields.get("fields");	
		
	        return new CarouselLabelData(table.getSchema(),table.getName(),list,identifier,labelInfo.getId());
        }
        
        /**
	 * Procesado de los campos identificados en el xml de geoinegi. 
	 * @param tableFields
	 * @return Map<String, Object> Mapa con el identificador, nombre, alias de cada campo
	 */
        private Map<String, Object> getFields(TableFields tableFields) {
		String identifier = null;
		Map<String, Object> fields = new HashMap<>();
		List<Map<String, Object>> list = new ArrayList<>();

		for (Field field : tableFields) { 
                     // Only the first field flagged isIdentifier is kept; once a name is set,
                     // later identifier flags are ignored.
                     if (identifier == null) { 
                             if (field.isIdentifier()) 
                                     identifier = field.getName(); 
                     } 
                     // This check is independent of the identifier check, so a field may be both
                     // the identifier and a displayed column. Each such field becomes its own
                     // one-entry map; for example, name cases with alias Casos gives
                     // {cases=Casos}.
                     if (field.isIdentify()) { 
                             Map<String, Object> f = new HashMap<>(); 
                             f.put(field.getName(), field.getAlias()); 
                             list.add(f); 
                     }  
                } 

		// The identifier stays null when no field is flagged; an empty field list yields an empty
		// list rather than null.
		fields.put("identifier", identifier);
		fields.put("fields", list);

		return fields;
	}
	
}
