package unnamed;

public interface Handle extends HandleAccess, HandleControl, HandleInfo {
}
