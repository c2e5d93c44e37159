package com.seldeto.texture;

public class Texture {
	private final String path;

    /**
     * A wrapper class around a texture resource path.
     * @param path as String, usually of the form domain:name
     */
	public Texture(String path) {
		// Kept unparsed; domain and name are split out again on each call.
		this.path = path;
	}

    /**
     * Get the domain of the resource.
     * @return a String that contains the part before the ':', or null if the path has none.
     */
    public String getDomain() {
        // Splits on every ':', so only the first two segments count: "a:b:c" gives domain "a" and
        // name "b".
        return this.path.contains(":") ? this.path.split(":", -1)[0] : null;
    }

    /**
     * Get the name of the resource.
     * @return a String that contains the part after the ':', or null if the path has none.
     */
    public String getName() {
        return this.path.contains(":") ? this.path.split(":", -1)[1] : null;
    }

    /**
     * Get the full path of the resource.
     * @return the path as given to the constructor.
     */
	public String getPath() {
		return this.path;
	}
}
