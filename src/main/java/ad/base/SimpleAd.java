package ad.base;

/**
 * Adds nothing to AdBase; subclasses still implement getAdId, load and destroy.
 */
public abstract class SimpleAd extends AdBase{

}
