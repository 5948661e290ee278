package trivia.shwartz.develop.api

/**
 * Asks the service to put the user identified by the given token into a lobby.
 */
internal class JoinLobby(private val repository: GameRepository) :
    suspend (String) -> GameRepository.SimpleMessage {
    /**
     * The token goes straight to the service; obtaining it is left to callers.
     */
    override suspend operator fun invoke(token: String): GameRepository.SimpleMessage {
        return repository.service.joinLobby(token)
    }
}
