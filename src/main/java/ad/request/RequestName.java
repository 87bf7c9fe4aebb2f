package ad.request;

public class RequestName {
    public String name;

    public RequestName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Appending an empty string turns a null name into the text "null" instead of throwing.
        return name + "";
    }
}
