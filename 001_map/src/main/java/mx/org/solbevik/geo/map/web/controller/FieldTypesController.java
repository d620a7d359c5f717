/*
 * Returns a project's table field types from `ServerData`, sorted by name without regard to case
 * and wrapped in a successful response. Three POST handlers share the "/fieldtypes" path and
 * differ by content type: a JSON body, a form field "proyName", or any other request. Each one,
 * and the unreadable-body handler, falls back to "mdm6" when no usable project name arrives.
 */
package mx.org.solbevik.geo.map.web.controller;

import java.util.Collections;
import java.util.List;

import mx.org.solbevik.geo.map.common.web.response.GzipResponse;
import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.connection.ServerData;
import mx.org.solbevik.geo.map.model.FieldTypeInfo;
import mx.org.solbevik.geo.map.xml.model.TableFieldType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class FieldTypesController {
	
	@Autowired
	private ServerData serverData;
	
	/**
	 * This is the project used whenever the request names none.
	 */
	private static final String DEFAULT = "mdm6";

	@GzipResponse
	@RequestMapping(value = "/fieldtypes", method = RequestMethod.POST)
	public Object getFieldTypesEmpty() {
		return getFieldTypes(DEFAULT);
	}

	@GzipResponse
	@RequestMapping(value = "/fieldtypes", method = RequestMethod.POST, consumes = "application/json")
	public Object getFieldTypesJson(@RequestBody FieldTypeInfo info) {
		String project = DEFAULT;		
		// A missing name or an empty name falls back to "mdm6"; a missing body does so through the
		// handler below (an optional body would make a POST without body match this handler too).
		if (info != null && info.getProyName() != null && !info.getProyName().isEmpty()) {
			project = info.getProyName();
		}
		return getFieldTypes(project);
	}

	@GzipResponse
	@RequestMapping(value = "/fieldtypes", method = RequestMethod.POST, consumes = MediaType.APPLICATION_FORM_URLENCODED_VALUE)
	public Object getFieldTypesForm(@RequestParam(name = "proyName", required = false) String projectName) {
		String project = DEFAULT;
		// An empty form value is treated like a missing one.
		if (projectName != null && !projectName.isEmpty()) {
			project = projectName;
		}		
		return getFieldTypes(project);
	}
	
    private Object getFieldTypes(String project){
		List<TableFieldType> fieldTypes = serverData.getTableFieldTypes(project);
		// The list returned by `ServerData` is sorted in place; for example, "area" sorts before
		// "Nombre" because case is ignored.
		Collections.sort(fieldTypes, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
		return ResponseFactory.successfulResponse("fieldTypes", fieldTypes);	
    }
	
	// An unreadable request body falls back to the default project
	@ExceptionHandler({ HttpMessageNotReadableException.class })
	public Object handleHttpMessageNotReadableException(HttpMessageNotReadableException ex) {
		// The result is the same as for a request that names no project.
		return getFieldTypes(DEFAULT);
	}
}
