package telviro;

/**
 * A visit scheduling state that carries no failure: loading ({@link EmptyResult}) or loaded
 * ({@link OkResult}).
 */
public interface LongRecord extends ViewState {
}
