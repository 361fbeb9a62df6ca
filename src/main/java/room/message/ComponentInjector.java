package room.message;

public interface ComponentInjector {
    void inject2();
}
