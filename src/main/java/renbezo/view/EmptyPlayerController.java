/*
 * Player controller that adds no state or behaviour of its own to the base controller.
 */
package renbezo.view;

public final class EmptyPlayerController extends BaseController {
	public EmptyPlayerController() {
    }
}
