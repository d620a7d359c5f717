/*
 * Turns a GeoTools feature reader into a zipped shapefile download in two steps. create reads
 * every feature into memory, writes them through a shapefile data store in a new temporary
 * directory, and keeps that directory in the folder field. createZip then returns a streaming body
 * that zips whichever component files exist there and deletes them. The object holds state between
 * the two calls, so create must finish before the body is written. Because the body deletes what
 * it sends, a second write yields an empty zip.
 */
package mx.org.solbevik.geo.map.utils.geotools;

import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.geotools.api.data.DataStore;
import org.geotools.api.data.DataStoreFinder;
import org.geotools.api.data.FeatureReader;
import org.geotools.api.data.SimpleFeatureStore;
import org.geotools.api.feature.simple.SimpleFeature;
import org.geotools.api.feature.simple.SimpleFeatureType;
import org.geotools.data.DefaultTransaction;
import org.geotools.data.collection.ListFeatureCollection;
import org.geotools.data.shapefile.ShapefileDataStoreFactory;
import org.springframework.web.servlet.mvc.method.annotation.StreamingResponseBody;

/**
 * Writes the features of a reader to a temporary shapefile called name, and streams its .shp,
 * .shx, .dbf and .prj files as a zip, deleting them. Without create the zip is empty.
 */
public class Shape {

  /**
   * These are also the zip entry order; a component that was not written is skipped.
   */
  private static final String[] EXTENSIONS = {".shp", ".shx", ".dbf", ".prj"};
  private final String name;
  private Path folder;

  public Shape(String name) {
    this.name = name;
  }

  public void create(FeatureReader<SimpleFeatureType, SimpleFeature> reader, DefaultTransaction transaction)
      throws IOException {
    folder = Files.createTempDirectory("shape");
    Map<String, Serializable> params = new HashMap<>();
    // The data store is chosen from this url, and the .shp file name sets the base name of every
    // component file.
    params.put("url", folder.resolve(name + ".shp").toUri().toURL());
    // The .dbf attribute text is written as UTF-8 so that non-ASCII values survive.
    params.put(ShapefileDataStoreFactory.DBFCHARSET.key, "UTF-8");
    DataStore dataStore = DataStoreFinder.getDataStore(params);
    try {
      SimpleFeatureType type = reader.getFeatureType();
      dataStore.createSchema(type);
      // The reader is drained completely before anything is written to the store.
      List<SimpleFeature> features = new ArrayList<>();
      while (reader.hasNext()) {
        features.add(reader.next());
      }
      // A new shapefile store holds one type, the one just created from the reader's schema.
      SimpleFeatureStore store = (SimpleFeatureStore) dataStore.getFeatureSource(dataStore.getTypeNames()[0]);
      store.setTransaction(transaction);
      store.addFeatures(new ListFeatureCollection(type, features));
      // The features reach the files only on commit; the caller's transaction is committed here
      // but not closed.
      transaction.commit();
    } finally {
      // Disposing the store releases its file handles, even when writing fails.
      dataStore.dispose();
    }
  }

  public StreamingResponseBody createZip() {
    return out -> {
      ZipOutputStream zip = new ZipOutputStream(out);
      // With no successful create there is no folder, and an empty zip is sent.
      if (folder != null) {
        for (String extension : EXTENSIONS) {
          Path file = folder.resolve(name + extension);
          if (Files.exists(file)) {
            zip.putNextEntry(new ZipEntry(name + extension));
            Files.copy(file, zip);
            zip.closeEntry();
            // Each file is removed right after it is copied, so the directory is empty by the time
            // it is deleted.
            Files.delete(file);
          }
        }
        Files.deleteIfExists(folder);
      }
      // finish writes the zip trailer but leaves the response stream open.
      zip.finish();
    };
  }

}
