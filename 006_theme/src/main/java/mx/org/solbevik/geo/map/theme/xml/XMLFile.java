package mx.org.solbevik.geo.map.theme.xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import mx.org.solbevik.geo.map.theme.exception.ThemeXMLFileException;
import mx.org.solbevik.geo.map.theme.model.xml.ODSDownloaderProjectInfo;
import mx.org.solbevik.geo.map.theme.model.xml.ThemeDocument;
import mx.org.solbevik.geo.map.theme.model.xml.ThemeIndicator;
import mx.org.solbevik.geo.map.theme.model.xml.ThemeLayer;
import mx.org.solbevik.geo.map.theme.model.xml.ThemeRelation;
import mx.org.solbevik.geo.map.theme.model.xml.ThemeStratumsData;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Builds the two XML files of an ODS project: the .pmd with layers and thematics, and the .dcm
 * with the document list. Each call builds fresh documents and keeps no state between calls.
 */
public class XMLFile {
    /**
     * Create an XML document
     * @return The XML document
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     */
    private Document createDoc()
        throws ParserConfigurationException, SAXException, IOException {
        // Create the DOM document
        DocumentBuilderFactory documentFactory
            = DocumentBuilderFactory.newInstance();
        DocumentBuilder documentBuilder
            = documentFactory.newDocumentBuilder();
        return documentBuilder.newDocument();
    }

    /**
     * Generate the .pmd and .dcm files of an ODS project
     * @param info All the info necessary to generate the files
     * @param files The map with the files
     * @return The map with the generated files added
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws TransformerException
     * @throws IOException
     * @throws ThemeXMLFileException
     */
    public Map<String, byte[]> generateFiles(ODSDownloaderProjectInfo info, Map<String, byte[]> files)
        throws ParserConfigurationException, SAXException, TransformerException, IOException, ThemeXMLFileException {
        // The .pmd is built first because it does all the input checks. A ThemeXMLFileException
        // there stops before anything is added to the map.
        byte[] pmdFile = this.generatePMD(info);

        // writeFile always returns an array, so this holds whenever generatePMD returns normally.
        if (pmdFile != null) {
            // Entries are keyed by target, so target "09" gives "ODS 09.pmd" and "ODS 09.dcm". The
            // map passed in is changed in place, and put replaces entries already stored under
            // those names.
            String fileName = "ODS " + info.getTarget();
            files.put(fileName + ".pmd", pmdFile);
            files.put(fileName + ".dcm", this.generateDCM(info));
        }
        
        return files;
    }

    /**
     * Generate the .pmd file of the project
     * @param info All the info necessary to generate the file
     * @throws TransformerException
     * @throws IOException
     * @throws SAXException
     * @throws ParserConfigurationException
     * @throws ThemeXMLFileException
     */
    private byte[] generatePMD(ODSDownloaderProjectInfo info)
        throws TransformerException, ThemeXMLFileException, ParserConfigurationException, SAXException, IOException {
        // Create the document
        Document document = this.createDoc();
        // Variables and lists to save the nodes and its atributes
        Element root, sv, config, group, layerNode, thematics, thematicNode;
        List<XMLNode> attrs = new ArrayList<>();
        List<String> relNames, relAlias;
        String auxFilename, auxAlias, auxDescFilename;

        // Check if target isn't empty or null to continue
        if (info.getTarget() == null || info.getTarget().isEmpty()) throw new ThemeXMLFileException("Target value is required");
        // Check if extend isn't empty or null to continue
        if (info.getExtent() == null
            || info.getExtent().getXmin() == null || info.getExtent().getXmin().isEmpty()
            || info.getExtent().getYmin() == null || info.getExtent().getYmin().isEmpty()
            || info.getExtent().getXmax() == null || info.getExtent().getXmax().isEmpty()
            || info.getExtent().getYmax() == null || info.getExtent().getYmax().isEmpty()
        ) throw new ThemeXMLFileException("Extend values are required");
        
        // Create "project" element
        attrs = Arrays.asList(
            new XMLNode("name", info.getName()),
            new XMLNode("actualview", info.getSpaceView()),
            new XMLNode("version", "6.3"),
            new XMLNode("system", "Mapa Digital")
        );
        // Passing the document as parent makes this the root element.
        root = this.createNode(document, "project", attrs, document);
        // Create "spaceView" element
        attrs = Arrays.asList(
            new XMLNode("name", info.getSpaceView()),
            new XMLNode("visible", "True"),
            new XMLNode("width", "1936"),
            new XMLNode("height", "1071"),
            new XMLNode("top", "-31"),
            new XMLNode("left", "-8"),
            new XMLNode("maximized", "True"),
            new XMLNode("panWidth", "267"),
            new XMLNode("extent", "XMin:" + info.getExtent().getXmin() + " YMin:"  + info.getExtent().getYmin() + " XMax:"  + info.getExtent().getXmax() + " YMax:"  + info.getExtent().getYmax())
        );
        // The extent is written as one string built from the four values as given, for example
        // "XMin:-118 YMin:14 XMax:-86 YMax:33". The values are never parsed.
        sv = this.createNode(document, "spaceView", attrs, root);
        // Spaceview->config
        attrs = Arrays.asList(
            new XMLNode("backColor","255:255:255"),
            new XMLNode("selectionColor","0:255:255"),
            new XMLNode("outlineonly","False"),
            new XMLNode("transparency","50"),
            new XMLNode("scale","True"),
            new XMLNode("gdi","0"),
            new XMLNode("measureUnit","904201"),
            new XMLNode("keepOrder","True"),
            new XMLNode("useRTree","False")
        );
        config = this.createNode(document, "config", attrs, sv);
        // Spaceview->config->minimap
        attrs = Arrays.asList(
            new XMLNode("visible","False"),
            new XMLNode("fileName","")
        );
        this.createNode(document, "minimap", attrs, config);
        // Spaceview->config->coordsys
        attrs = Arrays.asList(
            new XMLNode("wkt", "GEOGCS[\"GCS_WGS_1984\",DATUM[\"World_Geodetic_System_1984\",SPHEROID[\"WGS_1984\",6378137,298.257223563],TOWGS84[0,0,0,0,0,0,0]],PRIMEM[\"Greenwich\",0],UNIT[\"Degree\",0.0174532925199433]]")
        );
        this.createNode(document, "coordsys", attrs, config);
        // Create "group" element
        attrs = Arrays.asList(
            new XMLNode("name", info.getGroupName()),
            new XMLNode("metadata",""),
            new XMLNode("expanded","True")
        );
        group = this.createNode(document, "group", attrs, sv);
        // Validate that the layers list isn't empty or null to continue
        if (info.getLayers() == null || info.getLayers().isEmpty()) throw new ThemeXMLFileException("Layer node is required");
        
        // auxLayer and auxInd span the whole project, so only the first layer and the very first
        // thematic across all layers start visible and expanded. relAlias also spans all layers,
        // so relation aliases must be unique in the whole project.
        int auxLayer = 0, auxInd = 0;
        relAlias = new ArrayList<>();
        for (ThemeLayer layer : info.getLayers()) {
            String statusLayer = auxLayer++ < 1 ? "True" : "False";
            // cvegeo must be a decimal integer, so "07" parses to 7. Non-numeric text throws
            // NumberFormatException, not ThemeXMLFileException.
            int cg = Integer.parseInt(layer.getCvegeo());

            // Validate level and different cvegeo values
            switch (layer.getLevel()) {
                case 1:
                    if (cg != 0) throw new ThemeXMLFileException("Level 1 (State) doesn't support different cvegeo values");
                    break;
                case 2:
                    if (cg < 0 || cg > 32) throw new ThemeXMLFileException("Level 2 (Municipal) only supports cvegeo values from 00 to 32");
                    break;
                default:
                    throw new ThemeXMLFileException("Set a valid level");
            }

            // Create "layer" node
            attrs = Arrays.asList(
                new XMLNode("name", layer.getName()),
                new XMLNode("fileName", "Cartografia\\" + layer.getAlias() +".shp"),
                new XMLNode("zorder", layer.getZorder()),
                new XMLNode("indexDoc", layer.getIndexDoc()),
                new XMLNode("visible", statusLayer),
                new XMLNode("expanded", statusLayer),
                new XMLNode("transparency","30"),
                new XMLNode("minScale","0"),
                new XMLNode("maxScale","5.88235294117647E-309"),
                new XMLNode("metadata",""),
                new XMLNode("scope",""),
                new XMLNode("shpParams","False")
            );
            layerNode = this.createNode(document, "layer", attrs, group);
            // Layer->polygon
            attrs = Arrays.asList(
                new XMLNode("color",this.getColorRGB(layer.getPolygon().getColor())),
                new XMLNode("pattern",layer.getPolygon().getPattern()),
                new XMLNode("patternName",""),
                new XMLNode("outLineColor",this.getColorRGB(layer.getPolygon().getOutLineColor())),
                new XMLNode("outLineWidth",layer.getPolygon().getOutLineWidth()),
                new XMLNode("outLineStyle",layer.getPolygon().getOutLineStyle())
            );
            this.createNode(document, "polygon", attrs, layerNode);
            // Layer->attribute
            auxFilename = "Descriptores\\" + layer.getAlias() + ".dbf";
            attrs = Arrays.asList(
                new XMLNode("name",layer.getAttribute()),
                new XMLNode("descFileName", auxFilename),
                new XMLNode("filterFileName", ""),
                new XMLNode("viewDesc", "True"),
                new XMLNode("selectionColor", "141:214:247")
            );
            this.createNode(document, "attribute", attrs, layerNode);

            // Validate that the relations list isn't empty or null to continue
            if (layer.getRelations() == null || layer.getRelations().isEmpty()) throw new ThemeXMLFileException("Relation node is required");
            // Detached container that collects the thematics until all relations are written
            thematics = this.createNode(document, "thematics", null, null);
            // Names are reset for each layer, so the same relation name may appear again in
            // another layer, unlike aliases.
            relNames = new ArrayList<>();
            for (ThemeRelation relation : layer.getRelations()) {
                if (relNames.contains(relation.getName())) throw new ThemeXMLFileException("Relation name \"" + relation.getName() + "\" is already in use");
                if (relAlias.contains(relation.getAlias())) throw new ThemeXMLFileException("Relation alias \"" + relation.getAlias() + "\" is already in use");

                // Layer->relation
                auxFilename = "Tablas\\" + relation.getAlias() + ".dbf";
                // The descriptor file follows the relation alias only when the relation has a
                // descriptor, otherwise the layer alias. With layer "ent" and relation "pob" this
                // gives Descriptores\pob.dbf or Descriptores\ent.dbf.
                auxAlias = layer.getAlias();
                if (relation.getDescriptor() != null && !relation.getDescriptor().isEmpty()) auxAlias = relation.getAlias();
                auxDescFilename = "Descriptores\\" + auxAlias + ".dbf";
                attrs = Arrays.asList(
                    new XMLNode("name", relation.getName()),
                    new XMLNode("fileName", auxFilename),
                    new XMLNode("descFileName", auxDescFilename),
                    new XMLNode("primaryKey", relation.getPrimaryKey()),
                    new XMLNode("foreignKey", relation.getForeignKey()),
                    new XMLNode("filterFileName", "")
                );
                // Relations go straight onto the layer while thematics wait in the detached
                // container. This way every relation precedes every thematic in the layer element.
                this.createNode(document, "relation", attrs, layerNode);

                // Validate that the thematics list isn't empty or null to continue
                if (relation.getThematics() == null || relation.getThematics().isEmpty()) throw new ThemeXMLFileException("Thematics node is required");
                // method must parse to 1 through 7 and stratums to 1 through 64. Text that isn't
                // an integer throws NumberFormatException.
                for (ThemeIndicator thematic : relation.getThematics()) {
                    // Validate the method value
                    if (Integer.parseInt(thematic.getMethod()) < 1 || Integer.parseInt(thematic.getMethod()) > 7) throw new ThemeXMLFileException("\"" + thematic.getMethod() +"\" method is not valid");
                    // Validate the stratums
                    if (Integer.parseInt(thematic.getStratums()) < 1 || Integer.parseInt(thematic.getStratums()) > 64) throw new ThemeXMLFileException("Set a valid number of stratums");

                    // Create "thematic" node
                    String statusRelation = auxInd++ < 1 ? "True" : "False";
                    attrs = Arrays.asList(
                        new XMLNode("name", thematic.getName()),
                        new XMLNode("visible", statusRelation),
                        new XMLNode("expanded", statusRelation),
                        new XMLNode("group","1")
                    );
                    thematicNode = this.createNode(document, "thematic", attrs, thematics);
                    // Create "settings" node
                    attrs = Arrays.asList(
                        new XMLNode("alias", relation.getName()),
                        new XMLNode("method", thematic.getMethod()),
                        new XMLNode("strata",thematic.getStratums()),
                        new XMLNode("datatype","2"),
                        new XMLNode("personalized","5".equals(thematic.getMethod()) ? "True" : "False"),
                        new XMLNode("transType","0"),
                        new XMLNode("fieldName",thematic.getKey()),
                        new XMLNode("transFieldName","Ninguno"),
                        new XMLNode("colorScheme","6"),
                        new XMLNode("ramp","False"),
                        new XMLNode("colorRemoved","64:64:64"),
                        new XMLNode("captionRemoved","No disponible")
                    );
                    // personalized is True only for the exact string "5", so "05" passes the range
                    // check but writes False. The settings alias holds the relation name, not the
                    // relation alias.
                    this.createNode(document, "settings", attrs, thematicNode);

                    // Validate that the stratumsInfo list isn't empty or null to continue
                    if (thematic.getStratumsInfo() == null || thematic.getStratumsInfo().isEmpty()) throw new ThemeXMLFileException("StratumsInfo node is required");
                    // Each stratum becomes a strata element after settings inside the same
                    // thematic.
                    for (ThemeStratumsData stratum : thematic.getStratumsInfo()) {
                        // Create "strata" node
                        attrs = Arrays.asList(
                            new XMLNode("color",this.getColorRGB(stratum.getRGB())),
                            new XMLNode("min",stratum.getInicio()),
                            new XMLNode("max",stratum.getFin()),
                            new XMLNode("count",stratum.getOcurrencias()),
                            new XMLNode("caption",stratum.getCaption()),
                            new XMLNode("visible","True")
                        );
                        this.createNode(document, "strata", attrs, thematicNode);
                    }
                }
                // Name and alias are recorded only after the relation is fully written. The checks
                // above therefore catch duplicates in later relations, and an entry never clashes
                // with itself.
                relNames.add(relation.getName());
                relAlias.add(relation.getAlias());
            }
            // Append all the thematics to the layerNode (appendChild moves the first child each time)
            NodeList thematicsList = thematics.getChildNodes();
            // The child list is live and shrinks as each node moves, so its length is read once
            // before the loop. Testing getLength() on every pass would stop after half the nodes.
            int thematicLength = thematicsList.getLength();
            for (int i = 0; i < thematicLength; i++) {
                layerNode.appendChild(thematicsList.item(0));
            }

            // Create "description" node
            if (layer.getDescription() != null && !layer.getDescription().isEmpty()) {
                // The description is appended after the thematics, so it becomes the layer's last
                // child. It is left out for null or empty text.
                attrs = Arrays.asList(
                    new XMLNode("text", layer.getDescription())
                );
                this.createNode(document, "description", attrs, layerNode);
            }
        }

        // Create the base map layer node
        attrs = Arrays.asList(
            new XMLNode("name", "Topográfico Gris-SOLBEVIK"),
            new XMLNode("fileName", ""),
            new XMLNode("zorder", "1"),
            new XMLNode("indexDoc", "-1"),
            new XMLNode("visible", "True"),
            new XMLNode("expanded", "False"),
            new XMLNode("transparency","0"),
            new XMLNode("minScale","0"),
            new XMLNode("maxScale","5.88235294117647E-309"),
            new XMLNode("metadata","")
        );
        // The base map layer is appended after all data layers, so it is always the group's last
        // child.
        layerNode = this.createNode(document, "layer", attrs, group);
        // Create layer->image
        attrs = Arrays.asList(
            new XMLNode("red", "0"),
            new XMLNode("green", "0"),
            new XMLNode("blue", "0"),
            new XMLNode("brightness","0"),
            new XMLNode("contrast","0"),
            new XMLNode("grayscale","False"),
            new XMLNode("inversion","False"),
            new XMLNode("histogram","False")
        );
        this.createNode(document, "image", attrs, layerNode);
        // Create layer->wmts
        attrs = Arrays.asList(
            new XMLNode("url", "[TatukGIS Layer]\\nStorage=WMTS\\nName=Topográfico Gris-SOLBEVIK\\nCaption=Topográfico Gris-SOLBEVIK\\nCopyright=SOLBEVIK derechos reservados\\nTimeOut=40000\\nUrl=https://gaiamapas.solbevik.org.mx/mdmCache/service/wmts?REQUEST=getcapabilities\\nImageFormat=image/png\\nLayer= MapaBaseTopograficov61_sinsombreado_gris\\n.ttkwp")
        );
        // The \n sequences in this url are literal backslash-n pairs, not newlines, so XMLNode's
        // newline rewrite leaves them unchanged.
        this.createNode(document, "wmts", attrs, layerNode);

        // Write the .pmd file and return its byte array
        return this.writeFile(document);
    }

    /**
     * Generate the .dcm file of the project
     * @param info All the info necessary to generate the file
     * @throws TransformerException
     * @throws IOException
     * @throws SAXException
     * @throws ParserConfigurationException
     * @throws ThemeXMLFileException
     */
    private byte[] generateDCM(ODSDownloaderProjectInfo info)
        throws ParserConfigurationException, SAXException, IOException, TransformerException, ThemeXMLFileException {
        // Create the document
        Document document = this.createDoc();
        // Variables and lists to save the nodes and its atributes
        Element root, desc;
        // Nothing here is validated. generateFiles calls this only after generatePMD has passed
        // its checks.
        List<XMLNode> attrs = new ArrayList<>();
        String auxFilename;

        // Project element
        attrs = Arrays.asList(
            new XMLNode("version", "6.3"),
            new XMLNode("system", "Mapa Digital")
        );
        root = this.createNode(document, "project", attrs, document);

        // Description element
        attrs = Arrays.asList();
        desc = this.createNode(document, "description", attrs, root);
        List<String> infoNames = new ArrayList<>();
        // With no document list, the description element stays empty.
        if (info.getInfo() != null) {
            for (ThemeDocument doc : info.getInfo()) {
                // The metadata name is the document name plus its file's extension, taken from the
                // last dot: name "Reporte" and file "datos.v2.pdf" give "Reporte.pdf". A file with
                // no dot gives the name alone.
                auxFilename = doc.getName() + (doc.getFile().contains(".") ? doc.getFile().substring(doc.getFile().lastIndexOf(".")) : "");
                // Two documents sharing a name and extension are rejected, because both would
                // point to the same Metadatos file.
                if (infoNames.contains(auxFilename)) throw new ThemeXMLFileException("Relation alias \"" + auxFilename + "\" is already in use");
                // Create the "web" elemen
                attrs = Arrays.asList(
                    new XMLNode("name", doc.getName()),
                    new XMLNode("fileName", "Metadatos\\" + auxFilename)
                );
                this.createNode(document, "web", attrs, desc);
                infoNames.add(auxFilename);
            }
        }

        // SpaceView element
        attrs = Arrays.asList(
            new XMLNode("name", info.getSpaceView())
        );
        this.createNode(document, "spaceView", attrs, root);

        // Write the .dcm file and return its byte array
        return this.writeFile(document);
    }

    /**
     * Create an XML node with its attributes and append it if is neccessary
     * @param document The XML document
     * @param nameElement The node name
     * @param data The attributes of the node
     * @param node The parent node, if any
     * @return The Element node
     */
    private Element createNode(Document document, String nameElement, List<XMLNode> data, Node node) {
        // A null data list adds no attributes, and a null parent leaves the element detached. If
        // an attribute name repeats, the last value wins.
        Element element = document.createElement(nameElement);
        if (data != null) for (XMLNode attr : data) element.setAttribute(attr.getName(), attr.getValue());
        if (node != null) node.appendChild(element);
        return element;
    }

    /**
     * Serialize the XML document and return its byte array
     * @param document The XML document
     * @return The file byte array
     * @throws TransformerException
     */
    private byte[] writeFile(Document document) throws TransformerException {
        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = transformerFactory.newTransformer();
        DOMSource source = new DOMSource(document);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        StreamResult result = new StreamResult(bos);
        transformer.setOutputProperty(OutputKeys.METHOD, "xml");
        // The output is declared ISO-8859-1. INDENT turns indentation on, and the indent-amount
        // key sets its width to four spaces.
        transformer.setOutputProperty(OutputKeys.ENCODING, "ISO-8859-1");
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
        transformer.transform(source, result);
        return bos.toByteArray();
    }

    private String getColorRGB (String color) {
        // Turns a space-separated colour into the colon form the file uses, so "141 214 247"
        // becomes "141:214:247".
        return color.replace(" ", ":");
    }
}
