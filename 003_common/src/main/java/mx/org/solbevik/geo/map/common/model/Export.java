package mx.org.solbevik.geo.map.common.model;

/**
 * A file to download: its bytes, its name without extension and its type (the extension).
 */
public class Export {

	private byte[] data;
	private String filename;
	private String type;

	public Export() {
	}

	public Export(byte[] data, String filename, String type) {
		this.data = data;
		this.filename = filename;
		this.type = type;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
