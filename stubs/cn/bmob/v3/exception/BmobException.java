// Stand-in for the Bmob backend SDK (cn.bmob.v3.exception): an error with its message.
package cn.bmob.v3.exception;

public class BmobException extends Exception {
    public BmobException(int errorCode, String message) {
        super(message);
    }
}
