/*
 * Stores export requests as JSON rows and renders them, and builds shapefiles either from a
 * database query or from rows held in memory. add inserts the JSON through ExportMapper and
 * returns the id. generateXls and generateCsv read that row back with findById and deserialize it
 * into ExportXls for XlsReport or CsvReport. generateShp intersects a WKT polygon with a
 * configured table on a server from the XML configuration and hands the matching features to Shape
 * for zipping. generateShape builds a feature type from field descriptors, writes the rows to a
 * temporary shapefile through getFeatures and getShapeBytes, and returns each component file's
 * bytes keyed by its full path.
 */
package mx.org.solbevik.geo.map.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.connection.ServerData;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.exception.GeometryParseException;
import mx.org.solbevik.geo.map.mapper.ExportMapper;
import mx.org.solbevik.geo.map.model.ExportXls;
import mx.org.solbevik.geo.map.model.shape.ShapeFieldInfo;
import mx.org.solbevik.geo.map.model.shape.ShapeFileInfo;
import mx.org.solbevik.geo.map.report.CsvReport;
import mx.org.solbevik.geo.map.report.XlsReport;
import mx.org.solbevik.geo.map.service.ExportService;
import mx.org.solbevik.geo.map.utils.geotools.Connection;
import mx.org.solbevik.geo.map.utils.geotools.Shape;
import mx.org.solbevik.geo.map.xml.exception.InvalidProjectException;
import mx.org.solbevik.geo.map.xml.exception.ServerNotFoundException;
import mx.org.solbevik.geo.map.xml.exception.TableNotFoundException;
import mx.org.solbevik.geo.map.xml.loader.XmlDataLoader;
import mx.org.solbevik.geo.map.xml.model.Server;
import mx.org.solbevik.geo.map.xml.model.Table;

import org.geotools.api.data.DataStore;
import org.geotools.api.data.DataStoreFinder;
import org.geotools.api.data.FeatureReader;
import org.geotools.api.data.Query;
import org.geotools.api.data.SimpleFeatureSource;
import org.geotools.api.data.SimpleFeatureStore;
import org.geotools.api.data.Transaction;
import org.geotools.api.feature.simple.SimpleFeature;
import org.geotools.api.feature.simple.SimpleFeatureType;
import org.geotools.api.filter.Filter;
import org.geotools.api.filter.FilterFactory;
import org.geotools.data.DataUtilities;
import org.geotools.data.DefaultTransaction;
import org.geotools.data.collection.ListFeatureCollection;
import org.geotools.data.shapefile.ShapefileDataStoreFactory;
import org.geotools.factory.CommonFactoryFinder;
import org.geotools.feature.SchemaException;
import org.geotools.feature.simple.SimpleFeatureBuilder;
import org.geotools.util.factory.GeoTools;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.PrecisionModel;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKTReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.servlet.mvc.method.annotation.StreamingResponseBody;

@Service
public class ExportServiceImpl implements ExportService {

    private static final Logger logger = LoggerFactory.getLogger(ExportServiceImpl.class);
    /**
     * generateShp looks this alias up case-insensitively among the XML servers and uses no other
     * server.
     */
    private static final String SERVER_ALIAS = "servidorsote"; 

    /**
     * Injected mapper, used only to read stored JSON into ExportXls.
     */
    private final ObjectMapper objectMapper;
    private final ExportMapper mapper;
    private final ServerData serverData;
    private final XmlDataLoader xmlDataLoader; 
    
    public ExportServiceImpl(ObjectMapper objectMapper, ExportMapper mapper,
            ServerData serverData, XmlDataLoader xmlDataLoader) {
        this.objectMapper = objectMapper;
        this.mapper = mapper;
        this.serverData = serverData;
        this.xmlDataLoader = xmlDataLoader;
    }

    @Override
    @Transactional
    public int add(final String json) {
        final Map<String, Object> data = new HashMap<>();     
        data.put("id", 0);
        data.put("json",json);       
        mapper.add(data);
        return (Integer) data.get("id");
    }

    @Override
    public String findById(final int id) {
       return mapper.findById(id);
    }

    @Override
    public StreamingResponseBody generateShp(final String polygon, final String project, final String alias) throws GeometryParseException, ServerNotFoundException {
    	StreamingResponseBody response = null;
        try {
            Table table = serverData.findTable(alias, project);
            Shape shape = new Shape(table.getName());

            // Obtener el servidor desde el XML
            Server server = xmlDataLoader.getServers().stream()
                .filter(s -> s.getAlias().equalsIgnoreCase(SERVER_ALIAS))
                .findFirst()
                .orElseThrow(() -> new ServerNotFoundException(SERVER_ALIAS));

            // The factory gives the parsed polygon SRID 3785; no reprojection is done in this
            // method.
            Geometry geom = parseGeometry(polygon);
            Filter filter = createIntersectionFilter(geom, table);
            // The filter keeps features whose geometry column intersects the polygon, and the
            // property list limits each feature to that column plus five fixed attribute columns.
            Query query = new Query(table.getName(), filter, new String[]{table.getGeometry(), "cvegeo", "busqueda", "coord_merc", "locacion", "tabla"});

            DefaultTransaction transaction = new DefaultTransaction();
            DataStore dataStore = null;
            FeatureReader<SimpleFeatureType, SimpleFeature> reader = null;

            try {
                dataStore = new Connection().getConnection(server, table);
                reader = dataStore.getFeatureReader(query, transaction);

                // With no matching features shape.create is skipped, but createZip still runs
                // below.
                if (reader.hasNext()) {
                    shape.create(reader, transaction);
                }
            } finally {
                // Closes the reader before disposing the store it came from, then the transaction,
                // whether or not create threw.
                if (reader != null) reader.close();
                if (dataStore != null) dataStore.dispose();
                transaction.close();
            }
            response = shape.createZip() ;
            
        } catch (ParseException e) {
            throw new GeometryParseException("Error al parsear geometría WKT: " + e.getMessage(), e);
        } catch (IOException | InvalidProjectException | TableNotFoundException e) {
            logger.error("Error en operación de exportación", e);
            return null;
        }
        
        return response;
    }

    private Geometry parseGeometry(String polygon) throws ParseException {
        // Example: "POLYGON((0 0, 1 0, 1 1, 0 0))" yields a Polygon with SRID 3785; malformed text
        // throws ParseException, which generateShp wraps.
        final GeometryFactory gf = new GeometryFactory(new PrecisionModel(), 3785);
        final WKTReader reader = new WKTReader(gf);
        return reader.read(polygon);
    }

    private Filter createIntersectionFilter(Geometry geom, Table table) {
        final FilterFactory ff = CommonFactoryFinder.getFilterFactory(GeoTools.getDefaultHints());
        // Intersects is symmetric, so putting the literal first and the property second does not
        // change which features match.
        return ff.intersects(ff.literal(geom), ff.property(table.getGeometry()));
    }

	@Override
	public byte[] generateXls(int id, String defaultTable) throws IOException {
        // The context is set before findById so the row is read under the same key getId used when
        // inserting it.
        ConnectionContextHolder.setConnectionInfo(defaultTable,false);

		String json = findById(id);
		// Stored JSON that does not map to ExportXls makes Jackson throw, which surfaces as an
		// IOException.
		ExportXls export = objectMapper.readValue(json, ExportXls.class);
		XlsReport xls = new XlsReport(export);
		return xls.generate();
	}

	@Override
	public byte[] generateCsv(int id, String defaultTable) throws IOException {
        // Same steps as generateXls; only the report class differs.
        ConnectionContextHolder.setConnectionInfo(defaultTable,false);

		String json = findById(id);
		ExportXls export = objectMapper.readValue(json, ExportXls.class);
		CsvReport csv = new CsvReport(export);
		return csv.generate();
	}

	@Override
	public Map<String, byte[]> generateShape(ShapeFileInfo data) throws IOException {
	    // Starts empty so that a SchemaException returns an empty map instead of propagating, and
	    // the caller then adds no files for that sector.
	    Map<String, byte[]> generateBytesShape = Collections.emptyMap();

	    try {
	        // Crear String para re definir campos que tiene el shape
	        StringBuilder camposData = new StringBuilder();
	        for (ShapeFieldInfo field : data.getFields()) {
	            // the_geom takes its type from the shape type rather than from its own datatype,
	            // always with SRID 6372; any other shape type writes nothing before the comma.
	            if (field.getName().equals("the_geom")) {
	                if (data.getType().equals("Point")) {
	                    camposData.append("the_geom:Point:srid=6372");
	                } else if (data.getType().equals("LineString")) {
	                    camposData.append("the_geom:LineString:srid=6372");
	                }
	            } else {
	                // The datatype is used as given, so it must be a type name DataUtilities
	                // accepts, such as the String, Integer or Double produced by
	                // getStandarDatatype.
	                camposData.append(field.getName()).append(":").append(field.getDatatype());
	            }
	            camposData.append(",");
	        }
	        // Drops the trailing comma. Fields the_geom and nombre:String with type "Point" give
	        // "the_geom:Point:srid=6372,nombre:String". At least one field is required: with none,
	        // lastIndexOf gives -1 and substring throws.
	        String campos = camposData.substring(0, camposData.lastIndexOf(","));
	        // Crear el tipo de característica con 'the_geom' tipo geométrico y campos específicos
	        SimpleFeatureType type = DataUtilities.createType("Location", campos);
	        // Construir la lista de características (features)
	        List<SimpleFeature> features = getFeatures(type, data);
	        // Crear y escribir el shapefile usando las características definidas
	        generateBytesShape = getShapeBytes(type, features);
	    } catch (SchemaException e1) {
	    	// The failure is logged at info level and swallowed.
	    	logger.info("Error al crear el tipo de característica para el shapefile: {}", e1.getMessage());
	    }

	    return generateBytesShape;
	}

	/**
	 * Builds sibling paths from the .shp path: only the part of the file name before its first dot
	 * is kept, e.g. shape123.shp gives base shape123 in the same folder. A missing file is logged
	 * and left out, so the map can hold fewer than six entries; other IOExceptions propagate. Keys
	 * are full paths, which the caller uses to delete the files.
	 */
	public static Map<String, byte[]> generateBytesShape(Path fileOut) throws IOException {
	    // Obtener parte parent del archivo generado
	    String parent = fileOut.getParent().toString();
	    String nameFileShape = fileOut.getFileName().toString();
	    String[] nameFile = nameFileShape.split("\\.");

	    // Crear los nombres de las extensiones de los Archivos
	    String url = parent + File.separator + nameFile[0];
	    // The .fix and .qix files are read even though the caller drops them, so they are deleted
	    // along with the rest.
	    String[] nameFiles = {url + ".dbf", url + ".prj", url + ".shp", url + ".shx", url + ".fix", url + ".qix"};

	    Path path;
	    Map<String, byte[]> files = new HashMap<>();
	    for (String fileName : nameFiles) {
	        try {
	            path = Paths.get(fileName);
	            byte[] data = Files.readAllBytes(path);
	            files.put(fileName, data);
	        } catch (FileNotFoundException | NoSuchFileException io) {
	            logger.error("No se pudo leer el archivo  {} ",fileName);
	        }
	    }

	    return files;
	}
	
	public List<SimpleFeature> getFeatures(SimpleFeatureType type, ShapeFileInfo data) {
	    List<SimpleFeature> features = new ArrayList<>();
	    SimpleFeatureBuilder featureBuilder = new SimpleFeatureBuilder(type);

	    // Values are added in field order, which matches the attribute order of a type built from
	    // the same fields. A missing key adds null, and buildFeature also clears the builder, so
	    // each row starts again from the first attribute.
	    for (Map<String, Object> info : data.getData()) {
	        for (ShapeFieldInfo field : data.getFields()) {
	            // Procesar el campo de la geometría
	            if (field.getName().equals("the_geom")) {
	                WKTReader reader = new WKTReader();
	                try {
	                    // A missing the_geom value throws NullPointerException on toString; only
	                    // ParseException is caught.
	                    Geometry p = reader.read(info.get(field.getName()).toString());
	                    featureBuilder.add(p);
	                } catch (ParseException e) {
	                    logger.info("Error al parsear geometría WKT: {}", e.getMessage());
	                    // An empty geometry keeps the values that follow in their own attributes.
	                    featureBuilder.add(null);
	                }
	            } else {
	                // Agregar los demás campos según la información proporcionada
	                featureBuilder.add(info.get(field.getName()));
	            }
	        }
	        // Agregar la característica construida al listado de features
	        SimpleFeature feature = featureBuilder.buildFeature(null);
	        features.add(feature);
	    }
	    // Devolver la lista completa de características (features)
	    return features;
	}
	
	/**
	 * The temporary .shp name joins "shape" and the current time, and the shapefile store creates
	 * its sibling files beside it. If DataStoreFinder finds no factory for these params, nothing
	 * is written and the method returns an empty map.
	 */
	public Map<String, byte[]> getShapeBytes(SimpleFeatureType type, List<SimpleFeature> features) throws IOException {
	    Map<String, byte[]> generateBytesShape = new HashMap<>();

	    // Parámetros para el DataStore
	    Map<String, Serializable> params = new HashMap<>();
	    String name = "shape" + System.currentTimeMillis();
	    Path fileout = Files.createTempFile(name, ".shp");
	    params.put("url", fileout.toUri().toURL());
	    // Produces a .qix index next to the .shp. It is read back with the rest, so the caller
	    // deletes it.
	    params.put("create spatial index", Boolean.TRUE);
	    // Attribute text in the .dbf is encoded as UTF-8.
	    params.put(ShapefileDataStoreFactory.DBFCHARSET.key, "UTF-8");

	    // Crear el DataStore
	    DataStore newDataStore = DataStoreFinder.getDataStore(params);
	    if (newDataStore != null) {
	        // createSchema writes the empty shapefile for the type before any features are added.
	        newDataStore.createSchema(type);

	        try (Transaction transaction = new DefaultTransaction("create")) {
	            // A shapefile store holds a single type, so the first name is the one just
	            // created.
	            String typeName = newDataStore.getTypeNames()[0];
	            SimpleFeatureSource featureSource = newDataStore.getFeatureSource(typeName);

	            // Verificar acceso de escritura
	            if (featureSource instanceof SimpleFeatureStore featureStore) {
	                // Construir la colección de features
	                ListFeatureCollection collection = new ListFeatureCollection(type, features);
	                // Asignar la transacción y escribir las características
	                featureStore.setTransaction(transaction);
	                try {
	                    featureStore.addFeatures(collection);
	                    // Any failure while adding or committing rolls the transaction back and is
	                    // rethrown as an IOException.
	                    transaction.commit();
	                } catch (Exception e) {
	                	 logger.info("Error al escribir el shapefile: {}", e.getMessage());
	                    transaction.rollback();
	                    throw new IOException("Error al escribir el shapefile", e);
	                }
	            } else {
	                // When the source is not writable, nothing is written but the error is logged
	                // and the finally block still reads the files back.
	                logger.error("{} does not support read/write access", typeName);
	            }
	        } finally {
	            // The store is disposed before its files are read, and the bytes are read whether
	            // or not the write succeeded; a failed write then throws.
	            newDataStore.dispose();
	            generateBytesShape = generateBytesShape(fileout);
	        }
	    }

	    return generateBytesShape;
	}


}
