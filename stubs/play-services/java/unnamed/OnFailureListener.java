// Stand-in for Google Play services, used because the real library cannot be had here.
package unnamed;

public interface OnFailureListener {
    void onFailure(Exception e);
}
