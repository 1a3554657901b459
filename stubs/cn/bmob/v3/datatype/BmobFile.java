// Stand-in for the Bmob backend SDK (cn.bmob.v3.datatype): a stored file's name and url; the local
// store keeps it as {"url": ..., "filename": ...}.
package cn.bmob.v3.datatype;

public class BmobFile {
    private String filename;
    private String url;

    public BmobFile(String filename, String url) {
        this.filename = filename;
        this.url = url;
    }

    public String getFilename() {
        return filename;
    }

    public String getUrl() {
        return url;
    }
}
