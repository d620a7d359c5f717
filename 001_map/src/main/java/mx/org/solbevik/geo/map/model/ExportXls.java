package mx.org.solbevik.geo.map.model;

import mx.org.solbevik.geo.widget.infraestructura.model.ExportFile;

/**
 * Content of an xlsx or csv export, stored as JSON in the export store: a title, the column
 * names and the rows of text. The infrastructure export stores the same payload as ExportFile.
 */
public class ExportXls extends ExportFile {
}
