// Stand-in for Play services' Api.ClientKey, as DeviceHelper's unreached tags 13 and 21 construct it.
package app.certificates;

public class CertificateRegistry {
    public final int capacity;

    public CertificateRegistry() {
        this(0);
    }

    public CertificateRegistry(int capacity) {
        this.capacity = capacity;
    }
}
