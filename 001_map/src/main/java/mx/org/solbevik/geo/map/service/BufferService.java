package mx.org.solbevik.geo.map.service;

import mx.org.solbevik.geo.map.domain.Buffer;

/**
 * Calculates buffers and their intersecting features using the spatial
 * database
 * 
 *
 */
public interface BufferService {
    /**
     * Calculates the buffer of the feature on the point coordinate X and Y and
     * returns all the features in the feature layer that are inside of that
     * buffer or either intersected by its area
     * 
     * @param buffer
     *            information to calculate the buffer
     * @return the geometry in a custom object
     */
    public Buffer findBuffer(Buffer buffer);

    /**
     * Returns a String for the Long id, while findBuffer and insertBuffer return Buffer objects.
     */
    public String findBufferById(Long id);

    /**
     * Returns a Long id for the stored geometry instead of the Buffer itself.
     */
    public Long insertGeometry(Buffer buffer);

    public Buffer insertBuffer(Buffer buffer);
}
