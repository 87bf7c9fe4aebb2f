// Stand-in for androidx.lifecycle:lifecycle-livedata-core's Observer (an AAR).
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
