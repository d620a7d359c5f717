package mx.org.solbevik.geo.widget.infraestructura.service.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

import mx.org.solbevik.geo.map.connection.ServerData;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.xml.model.Table;
import mx.org.solbevik.geo.widget.infraestructura.mapper.CommonInfraestructuraMapper;
import mx.org.solbevik.geo.widget.infraestructura.mapper.FilterInfraestructuraMapper;
import mx.org.solbevik.geo.widget.infraestructura.model.ExportFile;
import mx.org.solbevik.geo.widget.infraestructura.model.FilterInfo;
import mx.org.solbevik.geo.widget.infraestructura.model.FilterNode;
import mx.org.solbevik.geo.widget.infraestructura.model.TitleFields;
import mx.org.solbevik.geo.widget.infraestructura.service.ExportFilterInfraestructuraService;
import mx.org.solbevik.geo.widget.infraestructura.service.GenericSQLService;
import mx.org.solbevik.geo.widget.infraestructura.sql.creator.FilterInfraestructuraSqlCreator;

import org.springframework.stereotype.Service;

/**
 * Exports filtered data. Table names are grouped by leading digit (1, 2, 3), and each group is
 * read in pages of 5000 rows, with one supplier per page.
 */
@Service
public class ExportFilterInfraestructuraServiceImpl implements ExportFilterInfraestructuraService {
	private static final String DEFAULT_PARENT_TABLE = "cpst";
	private static final String DEFAULT_PROJECT = "infraestructura";

	private final CommonInfraestructuraMapper mapper;
	private final FilterInfraestructuraMapper filterMapper;
	private final GenericSQLService service;
	private final ServerData serverData;

	public ExportFilterInfraestructuraServiceImpl(CommonInfraestructuraMapper mapper,
			FilterInfraestructuraMapper filterMapper,
			GenericSQLService service, ServerData serverData) {
		this.mapper = mapper;
		this.filterMapper = filterMapper;
		this.service = service;
		this.serverData = serverData;
	}

	@Override
	public List<Map<String, Object>> getFieldsAndDataTypes() throws Exception {
		// Set the correct table and connection to the holder.
		ConnectionContextHolder.setConnectionInfo(DEFAULT_PARENT_TABLE, DEFAULT_PROJECT);

		// Get the parent table object from server data.
		final Table table = serverData.findTable(DEFAULT_PARENT_TABLE, DEFAULT_PROJECT);

		// Generate sql using the parent table.
		final FilterInfraestructuraSqlCreator sqlCreator = new FilterInfraestructuraSqlCreator(table);
		final String sql = sqlCreator.getFieldsSql();
		return service.select(sql);
	}

	/**
	 * Builds SQL expression fragments for the export header. No entity or "00" gives 'Nacional'
	 * and leaves cvegeoFilter null. Otherwise the result is "(ent)" or "(ent || ', ' || mun)" with
	 * a matching filter.
	 */
	private TitleFields getTitleFieldsObject(String sector, FilterInfo filterInfo) {
		String cvegeoFilter = null;
		String cvegeo = "";
		String layers = "";
		String filters = "";
		String comma = "', ' || ";

		if (filterInfo.getCve_ent() == null || filterInfo.getCve_ent().equals("00")) {
			cvegeo += "'Nacional'";
		} else {
			cvegeo += "(";
			if (filterInfo.getCve_mun() != null && filterInfo.getCve_ent() != null) {
				cvegeo += "ent || ', ' || mun";
				// Single quotes are doubled so the codes stay inside their SQL string literals.
				cvegeoFilter = "geo.cve_ent = '" + filterInfo.getCve_ent().replace("'", "''") + "' AND geo.cve_mun = '"
						+ filterInfo.getCve_mun().replace("'", "''") + "'";
			}

			if (filterInfo.getCve_ent() != null && filterInfo.getCve_mun() == null) {
				cvegeo += "ent";
				cvegeoFilter = "geo.cve_ent = '" + filterInfo.getCve_ent().replace("'", "''") + "'";
			}
			cvegeo += ")";
		}

		if (filterInfo.getSector(Optional.of(sector)) != null && !filterInfo.getSector(Optional.of(sector)).isEmpty()) {
			layers += "sector.values || " + comma;
		}

		if (filterInfo.getTema(Optional.of(sector)) != null && !filterInfo.getTema(Optional.of(sector)).isEmpty()) {
			layers += "tema.values || " + comma;
		}

		if (filterInfo.getCategoria(Optional.of(sector)) != null
				&& !filterInfo.getCategoria(Optional.of(sector)).isEmpty()) {
			layers += "cat.values || " + comma;
		}

		if (filterInfo.getObjeto(Optional.of(sector)) != null && !filterInfo.getObjeto(Optional.of(sector)).isEmpty()) {
			layers += "objeto.values || " + comma;
		}

		// Strips the trailing "|| ', ' || " left by the last term. For example, "sector.values ||
		// ', ' || tema.values || ', ' || " becomes "sector.values || ', ' || tema.values " with a
		// trailing space.
		if (layers.lastIndexOf("||") >= 0) {
			layers = layers.substring(0, layers.lastIndexOf("|| " + comma));
		}

		if (filterInfo.getInstList() != null && !filterInfo.getInstList().isEmpty()) {
			filters += "inst.values || " + comma;
		}

		if (filterInfo.getOcupaList() != null && !filterInfo.getOcupaList().isEmpty()) {
			filters += "ocupa.values || " + comma;
		}

		if (filterInfo.getConFisList() != null && !filterInfo.getConFisList().isEmpty()) {
			filters += "confis.values || " + comma;
		}

		if (filterInfo.getOrdGobList() != null && !filterInfo.getOrdGobList().isEmpty()) {
			filters += "ordgob.values || " + comma;
		}

		if (filters.lastIndexOf("||") >= 0) {
			filters = filters.substring(0, filters.lastIndexOf("|| " + comma));
		}

		// With no list filters the header shows a fixed SQL string literal instead.
		if (filters.isEmpty()) {
			filters = "'Ningún filtro aplicado'";
		}

		return new TitleFields(cvegeo, filterInfo.getSector(Optional.of(sector)),
				filterInfo.getTema(Optional.of(sector)), filterInfo.getCategoria(Optional.of(sector)),
				filterInfo.getObjeto(Optional.of(sector)), filterInfo.getInstList(), filterInfo.getOcupaList(),
				filterInfo.getConFisList(), filterInfo.getOrdGobList(), layers, filters, cvegeoFilter);
	}

	private List<FilterNode> getFilterNodes() {
		return filterMapper.getFilterFields();
	}

	/**
	 * Expands the sector, tema and categoria groups into table names and adds objetos as given.
	 * Duplicates are removed while first-seen order is kept. All four lists must be non-null.
	 */
	private List<String> getTables(FilterInfo filterInfo) {
		List<String> objectsList = new ArrayList<>();

		final String project = filterInfo.getProject();
		for (String sector : filterInfo.getSector()) {
			objectsList.addAll(
					serverData.getTablesByProjectAndObjectGroup(project, sector));
		}

		for (String tema : filterInfo.getTema()) {
			objectsList.addAll(
					serverData.getTablesByProjectAndObjectGroup(project, tema));
		}

		for (String categoria : filterInfo.getCategoria()) {
			objectsList.addAll(
					serverData.getTablesByProjectAndObjectGroup(project, categoria));
		}

		objectsList.addAll(filterInfo.getObjeto());
		objectsList = new ArrayList<>(new LinkedHashSet<>(objectsList));

		return objectsList;
	}

	/**
	 * Splits names by leading digit into groups in order 1, 2, 3. Names starting with anything
	 * else are dropped, and empty groups are kept, so the group index is the digit less one:
	 * [2a, 3b] gives [[], [2a], [3b]].
	 */
	private List<List<String>> groupBySector(final List<String> objects) {
		List<List<String>> lists = new ArrayList<>();
		List<String> primary = new ArrayList<>();
		List<String> secondary = new ArrayList<>();
		List<String> tertiary = new ArrayList<>();

		for (String object : objects) {
			if (object.startsWith("1")) {
				primary.add(object);
			} else if (object.startsWith("2")) {
				secondary.add(object);
			} else if (object.startsWith("3")) {
				tertiary.add(object);
			}
		}

		lists.add(primary);
		lists.add(secondary);
		lists.add(tertiary);

		return lists;
	}

	/**
	 * Rows are: the title, "Datos de: ", three indented header rows, a blank row, the key row,
	 * then one row per element in key order. Null values become empty strings. keys must be
	 * non-null when elements are present.
	 */
	private ExportFile formatPayload(List<String> keys, Map<String, String> titleFields,
			List<Map<String, Object>> elements) {
		ExportFile payload = new ExportFile();
		final String title = "Infraestructura Pública Nacional";

		payload.setColumns(new ArrayList<>());
		payload.setTitle(title);

		List<List<String>> values = new ArrayList<>();
		values.add(Arrays.asList(title));

		values.add(Arrays.asList("Datos de: "));

		values.add(Arrays.asList("", "Capas de información: " + titleFields.get("layers")));
		values.add(Arrays.asList("", "Selección geográfica: " + titleFields.get("name_geo")));
		values.add(Arrays.asList("", "Filtros: " + titleFields.get("filters")));

		values.add(Arrays.asList(""));

		if (keys != null && !keys.isEmpty()) {
			values.add(keys);
		}

		List<String> row = null;
		if (elements != null && !elements.isEmpty()) {
			for (Map<String, Object> element : elements) {
				row = new ArrayList<>();
				for (String key : keys) {
					String val = "";

					if (element.get(key) != null) {
						val = element.get(key).toString();
					}

					row.add(val);
				}
				values.add(row);
			}
		}

		payload.setValues(values);
		return payload;
	}

	/**
	 * offset is the page's first row, numFiles is the 1-based page number within its group, and i
	 * is the group index. The result key is built from numFiles and i.
	 */
	private static class PaginationInfo {
		private int offset;
		private int numFiles;

		private int i;

		public PaginationInfo(int offset, int numFiles, int i) {
			this.offset = offset;
			this.numFiles = numFiles;
			this.i = i;
		}

		@Override
		public String
		toString() {
			return "PaginationInfo{" +
					"offset=" + offset +
					", numFiles=" + numFiles +
					", i=" + i +
					'}';
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @param ext        the extension of the file to be filtered.
	 * @param filterInfo the filter info which will be used to filter the data.
	 * @return one supplier per page of results.
	 * @throws Exception
	 */
	@Override
	public List<Supplier<Map<String, Object>>> filter(String ext, FilterInfo filterInfo) throws Exception {
		final String project = filterInfo.getProject();

		// Only shp keeps geometry and skips the titled layout; only xlsx uses field aliases.
		final boolean geometry = ext.equals("shp");
		final boolean fieldsWithAlias = ext.equals("xlsx");

		filterInfo.setGeometry(geometry);
		filterInfo.setFieldsWithAlias(fieldsWithAlias);

		// Page size, which is also the offset step below.
		final int LIMIT = 5000;
		filterInfo.setLimit(LIMIT);

		// Find parent table object.
		final Table parent = serverData.findTable(DEFAULT_PARENT_TABLE, project);

		// Find the child tables and group them by sector so that one layer
		// is filtered at a time.
		final List<List<String>> foundTables = groupBySector(getTables(filterInfo));

		final List<FilterNode> filterNodes = getFilterNodes();

		final List<Supplier<Map<String, Object>>> actions = new ArrayList<>(64);

		// For every table found in the search for child tables.
		for (int i = 0; i < foundTables.size(); i++) {
			List<String> list = foundTables.get(i);

			if (list == null || list.isEmpty()) {
				continue;
			}

			// The 1-based group position, passed to the supplier as text and parsed back there to
			// pick the group.
			final String sector = "" + (i + 1);

			int offset = 0;
			int numFiles = 1;

			filterInfo.setElements(list);
			// The first table of the group supplies the filter field and schema for the whole
			// group.
			final Table table = serverData.findTable(list.get(0), project);

			// Use only the first filter of the table.
			filterInfo.setFilterField(table.getFilters().get(0).getField());

			final FilterInfraestructuraSqlCreator sqlCreator = new FilterInfraestructuraSqlCreator(filterInfo,
					parent, table, filterNodes);

			// Set the connection schema to handle the query to the correct child table.
			ConnectionContextHolder.setConnectionInfo(table.getAlias(), project);

			final String consultaRegistro = sqlCreator.getSqlCount();
			final int totalRegistros = service.selectCount(consultaRegistro);

			// One supplier per page of at most the limit of records.
			while (offset < totalRegistros) {
				final PaginationInfo paginationInfo = new PaginationInfo(offset, numFiles, i);

				final Supplier<Map<String, Object>> supplier = createResultSupplierFn(sector,
						filterInfo, geometry, sqlCreator).apply(paginationInfo);

				actions.add(supplier);

				offset = offset + filterInfo.getLimit();
				numFiles++;
			}
		}

		return actions;
	}

	private Function<PaginationInfo, Supplier<Map<String, Object>>> createResultSupplierFn(final String sector,
			final FilterInfo filterInfo, final boolean geometry, final FilterInfraestructuraSqlCreator sqlCreator) {

		// All suppliers share filterInfo and sqlCreator. Each sets elements, filter field, connection
		// and offset just before getSql, because the loop left them on the last group.
		return paginationInfo ->
				() -> {
					final Map<String, Object> result = new HashMap<>();

					try {
						// Get a table from the found list.
						final int sectorNumero = Integer.parseInt(sector);

						// Find all the tables once again to get the correct one.
						final List<List<String>> foundTables = groupBySector(getTables(filterInfo));

						filterInfo.setElements(foundTables.get(sectorNumero - 1));

						// The first table of the group gives its filter field and connection, as in filter.
						final Table table = serverData.findTable(filterInfo.getElements().get(0), filterInfo.getProject());
						filterInfo.setFilterField(table.getFilters().get(0).getField());
						ConnectionContextHolder.setConnectionInfo(table.getAlias(), filterInfo.getProject());

						// Set the offset to that of the pagination info object to determine
						// the next batch of items.
						filterInfo.setOffset(paginationInfo.offset);

						// The query with the filter is computed and run against the service
						final String sql = sqlCreator.getSql();
						final List<Map<String, Object>> results = service.select(sql);

						// An empty page yields an empty map with no key.
						if (results == null || results.isEmpty()) {
							return result;
						}

						if (!geometry) {
							final List<String> keys = sqlCreator.getFieldsName();

							final TitleFields tableFields = getTitleFieldsObject(sector, filterInfo);
							final Map<String, String> titleFields = mapper.getTitles(tableFields);

							final ExportFile formatted = formatPayload(keys, titleFields, results);
							// Key example: group index 0, page 2 gives "1_parte2".
							result.put((paginationInfo.i + 1) + "_parte" + paginationInfo.numFiles, formatted);
						} else {
							result.put((paginationInfo.i + 1) + "_parte" + paginationInfo.numFiles, results);
						}

						return result;
					} catch (Exception e) {
						// Supplier cannot throw checked exceptions, so they are wrapped; the
						// message carries the page info.
						throw new RuntimeException("failed to retrieve results from db at " + paginationInfo, e);
					}
				};
	}
}
