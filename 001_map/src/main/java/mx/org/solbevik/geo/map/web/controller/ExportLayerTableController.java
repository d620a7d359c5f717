/*
 * Exports a layer's attribute table. The rows are read with generated SQL and shaped into an
 * `ExportXls` payload, which is stored as JSON through `ExportService`. The plain endpoint returns
 * the stored id, while the xls and csv endpoints reload that JSON and render it as a file. All
 * three run `generateData`, which calls `findTable`, `getData` and `getId` in that order.
 * `findTable` points `ConnectionContextHolder` at the requested table and project before the
 * select. `getId` switches it to "share" before saving, so the read and the save use different
 * connection settings.
 */
package mx.org.solbevik.geo.map.web.controller;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.common.model.Export;
import mx.org.solbevik.geo.map.common.web.response.FileResponse;
import mx.org.solbevik.geo.map.common.web.response.GzipResponse;
import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.connection.ServerData;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.model.ExportXls;
import mx.org.solbevik.geo.map.model.IndentifyLayerInfo;
import mx.org.solbevik.geo.map.report.CsvReport;
import mx.org.solbevik.geo.map.report.XlsReport;
import mx.org.solbevik.geo.map.service.ExportService;
import mx.org.solbevik.geo.map.sql.creator.IdentifyLayerSqlCreator;
import mx.org.solbevik.geo.map.xml.exception.InvalidProjectException;
import mx.org.solbevik.geo.map.xml.exception.TableNotFoundException;
import mx.org.solbevik.geo.map.xml.model.Table;
import mx.org.solbevik.geo.widget.infraestructura.service.GenericSQLService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("export/layer")
public class ExportLayerTableController {
	private static final Logger logger = LoggerFactory.getLogger(ExportLayerTableController.class);
	
	@Autowired
	private GenericSQLService genericService;
	
	@Autowired
	private ExportService exportService;

	@Autowired
	private ServerData serverData;
	
	@Autowired
	private ObjectMapper mapper;
	
	@GzipResponse
	@RequestMapping(method=RequestMethod.POST)
	public Object export(@RequestBody IndentifyLayerInfo identifyInfo) throws Exception {		
		// Only the id of the stored payload is returned, not the rows themselves.
		int id = generateData(identifyInfo);
		return ResponseFactory.successfulResponse("id", id);
	}
	
	@FileResponse
	@RequestMapping(value="xls", method=RequestMethod.POST)
	public Object xls(@RequestBody IndentifyLayerInfo identifyInfo) throws Exception {
		int id = generateData(identifyInfo);		
		
		// The file is built from the JSON read back by id, so it reflects what was stored rather
		// than the in-memory payload.
		String json = exportService.findById(id);
		ExportXls exportXls = mapper.readValue(json, ExportXls.class);
		
		XlsReport xls = new XlsReport(exportXls);		
		byte[] data = xls.generate();
		
		// The title set in `formatPayload`, for example "Tabla_ Pozos", becomes the file name with
		// the xlsx extension.
		String filename = exportXls.getTitle();
		return new Export(data, filename, "xlsx");
	}
	
	@FileResponse
	@RequestMapping(value="csv", method=RequestMethod.POST)
	public Object csv(@RequestBody IndentifyLayerInfo identifyInfo) throws Exception {
		int id = generateData(identifyInfo);
		
		String json = exportService.findById(id);
		ExportXls exportXls = mapper.readValue(json, ExportXls.class);
		
		CsvReport csv = new CsvReport(exportXls);		
		byte[] data = csv.generate();
		
		String filename = exportXls.getTitle();
		return new Export(data, filename, "csv");
	}

	/**
	 * The order is required: the select needs the context set by `findTable`, and the save needs
	 * the context that `getId` sets afterwards.
	 */
	private int generateData(IndentifyLayerInfo identifyInfo) throws Exception {
		Table table = findTable(identifyInfo);
		ExportXls formatted = getData(table);
		return getId(formatted);
	}	
	
	private int getId(ExportXls formatted) throws Exception{

		// The context still points at the layer's table and project from `findTable`, so it is
		// switched to "share" before the payload is stored.
		ConnectionContextHolder.setConnectionInfo("share", false);
		String json = mapper.writeValueAsString(formatted);
		return exportService.add(json);
	}

	private ExportXls getData(Table table) throws Exception {
		List<Map<String, Object>> elements = null;
		
		IdentifyLayerSqlCreator sqlCreator = new IdentifyLayerSqlCreator(table, false);
		
		String sql = sqlCreator.getSql();
		
		elements = genericService.select(sql);
		
		// The field names come from the same creator that built the SQL, so they match the row map
		// keys and also fix the column order.
		List<String> keys = sqlCreator.getFieldsName();
		return formatPayload(table, elements, keys);
	}
	
	private Table findTable(IndentifyLayerInfo identifyInfo) throws InvalidProjectException, TableNotFoundException {
		String tableName = identifyInfo.getTable();
		String project = identifyInfo.getProject();
		ConnectionContextHolder.setConnectionInfo(identifyInfo.getTable(), identifyInfo.getProject(), true);
		return serverData.findTable(tableName, project);
	}
	
	private ExportXls formatPayload(Table table, List<Map<String, Object>> elements, List<String> keys) {
		ExportXls payload = new ExportXls();		
		String user_alias = table.getUserAlias();
		payload.setColumns(new ArrayList<>());
		// A user alias "Pozos" gives the title "Tabla_ Pozos", space included.
		payload.setTitle("Tabla_ " + user_alias);
		
		// The grid starts with three fixed rows: a caption, the table name and a blank line. The
		// header row follows only when there are keys, then one row per selected element.
		List<List<String>> values = new ArrayList<List<String>>();
		values.add(Arrays.asList("Tabla de atributos"));
		values.add(Arrays.asList("Tabla: " + user_alias));
		values.add(Arrays.asList(""));
		if((keys != null) && (keys.size() > 0)) {
			values.add(keys);
		}
		List<String> row = null;
		
		for(Map<String, Object> element : elements) {
			row = new ArrayList<String>();
			String val;
			// Each row gets exactly one cell per key, in key order; a null value becomes an empty
			// string and any other value uses `toString`.
			for(String key : keys) {
				val = "";
				if(element.get(key) != null) {
					val = element.get(key).toString();
				}
				row.add(val);
			
			}
			values.add(row);
		}
		payload.setValues(values);
		return payload;
	}
	
}
