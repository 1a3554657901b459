// Stand-in for the Bmob backend SDK (cn.bmob.v3.datatype): a stored file's url; the local store
// keeps it as {"url": ...}.
package cn.bmob.v3.datatype;

public class BmobFile {
    private String url;

    public BmobFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
